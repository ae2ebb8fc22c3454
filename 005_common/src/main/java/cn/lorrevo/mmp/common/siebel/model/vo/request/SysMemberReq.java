/*
 * Request that carries only a member number.
 */
package cn.lorrevo.mmp.common.siebel.model.vo.request;

import lombok.Data;

@Data
public class SysMemberReq {

    private String memberNumber;
}
