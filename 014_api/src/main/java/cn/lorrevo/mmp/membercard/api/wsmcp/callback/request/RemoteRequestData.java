/*
 * Carries the fields of one callback request as a Lombok bean. Setters are chained and return the
 * object, so it can be filled through the builder or by successive set calls.
 */
package cn.lorrevo.mmp.membercard.api.wsmcp.callback.request;

import cn.lorrevo.mmp.membercard.api.wsmcp.dto.DealActivityResponse;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.experimental.Accessors;

import java.util.List;

@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
@Accessors(chain = true)
public class RemoteRequestData {

    private String type;
    private String memberId;
    private String passWord;
    private String outTradeNo;
    private String status;
    /**
     * Per-activity results nested in the request; stays null unless set, because neither the
     * builder nor the no-arg constructor assigns a default.
     */
    private List<DealActivityResponse> couponResultList;
}
