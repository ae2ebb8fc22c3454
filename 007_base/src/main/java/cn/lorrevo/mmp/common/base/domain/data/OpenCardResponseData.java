/*
 * Declares a response type with no fields or methods.
 */
package cn.lorrevo.mmp.common.base.domain.data;

public class OpenCardResponseData {

}
