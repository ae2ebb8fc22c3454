/*
 * Lombok-built model of a success flag, error code and status; chained setters return this, and
 * the boolean field gets isSuccess() and setSuccess().
 */
package cn.lorrevo.mmp.common.siebel.model.web;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.experimental.Accessors;

/**
 * @apiNote exception responce Model
 */

@Data
@AllArgsConstructor
@NoArgsConstructor
@Accessors(chain = true)
public class Responder {
    private boolean isSuccess;
    private int errorCode;
    private int status;

}
