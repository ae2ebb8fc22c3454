/*
 * Spring binds values into this bean through the setters that @Data generates, with relaxed names,
 * so a key such as member-upsert-soap-action fills memberUpsertSoapAction. It holds two groups of
 * strings: the SOAPAction value of each operation and the request bodies. Binding only happens
 * where configuration properties are enabled, as the test Config in SiebelConnectorsTest does with
 * @EnableConfigurationProperties.
 */
package cn.lorrevo.mmp.common.siebel.constant;

import lombok.Data;

import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.stereotype.Component;

/**
 * SOAPAction names and request templates of the Siebel operations, bound from the settings under
 * "lorrevo.siebel.template" (defaults in siebel.yml of this module). Each template is filled with
 * String.format; its first argument is a Date.
 */
@Data
@Component
@ConfigurationProperties(prefix = "lorrevo.siebel.template")
public class SiebelTemplateConstants {

    /**
     * A primitive int, so a missing key leaves it at 0 rather than null.
     */
    private int siebelErrorRetry;

    /**
     * A key that is absent from every source leaves its String field null.
     */
    private String memberServiceSoapAction;
    private String memberUpsertSoapAction;
    private String toInactiveStatusSoapAction;
    private String siebelSegmentUpsertSoapAction;
    private String spcAccountUpsertSoapAction;
    private String siebelMemberMergeSoapAction;
    private String memberQuerySoapAction;
    private String siebelCardsSoapAction;
    private String posInboundLoyaltySoapAction;
    private String transactionUpsertSoapAction;
    private String transactionQuerySoapAction;
    private String transferPointsSoapAction;

    private String siebelMemberServiceTemplate;
    private String siebelMemberUpsertTemplate;
    /**
     * Member upsert and inactive status each have both a template and a content template, bound
     * from separate keys.
     */
    private String siebelMemberUpsertContentTemplate;
    private String siebelToInactiveStatusTemplate;
    private String siebelToInactiveStatusContentTemplate;
    private String siebelSegmentUpsertTemplate;
    private String spcAccountUpsertTemplate;
    private String siebelMemberMergeTemplate;
    private String siebelMemberQueryTemplate;
    /**
     * The by-mobile member query and the trial cards query each have their own template key.
     */
    private String siebelMemberQueryTemplateByMobile;
    private String siebelCardsTemplate;
    private String siebelCardsTrialTemplate;
    private String posInboundLoyaltyTemplate;
    /**
     * This key is separate from siebelTransactionUpsertTemplate below.
     */
    private String msg3SiebelTransactionUpsertTemplate;
    private String siebelTransactionUpsertTemplate;
    private String siebelTransactionQueryTemplate;
    private String siebelTransferPointsTemplate;
}
