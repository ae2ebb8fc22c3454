/*
 * A serializable points account holding an id plus earned and redeemed amounts as Long.
 */
package cn.lorrevo.mmp.common.siebel.model;

import lombok.Data;
import lombok.experimental.Accessors;

import java.io.Serializable;

/**
 * 账户
 */
@Data
@Accessors(chain = true)
public class Account implements Serializable {
    /**
     * The serialVersionUID is fixed so that previously serialized instances still deserialize
     * after the class changes.
     */
    private static final long serialVersionUID = 6060852348655030791L;
    /**
     * 账户id
     */
    private Long accId;

    /**
     * 赚取值
     */
    private Long earnValue;

    /**
     * 使用值
     */
    private Long rdmValue;
}
