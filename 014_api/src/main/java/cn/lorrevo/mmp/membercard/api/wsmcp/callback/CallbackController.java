/*
 * Declares a class whose only member is a private serializable holder for a third-party app's id,
 * secret, display name and enabled flag.
 */
package cn.lorrevo.mmp.membercard.api.wsmcp.callback;

import java.io.Serializable;

public class CallbackController {

    /**
     * Lombok generates accessors, chained setters returning this, and both constructors; being a
     * non-static inner class, each instance needs an enclosing CallbackController.
     */
    @lombok.Data
    @lombok.ToString
    @lombok.NoArgsConstructor
    @lombok.AllArgsConstructor
    @lombok.experimental.Accessors(chain = true)
    private class AppidInfo implements Serializable{

        private String appId;
        private String appSecret;
        /**
         * 第三方名称
         */
        private String appIdName;
        private String enabled;
    }
}
