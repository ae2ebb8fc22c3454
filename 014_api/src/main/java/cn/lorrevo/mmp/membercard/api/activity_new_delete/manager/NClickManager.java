/*
 * Declares a manager class that has no fields or methods.
 */
package cn.lorrevo.mmp.membercard.api.activity_new_delete.manager;

public class NClickManager {
}
