/*
 * Holds queue names as String constants that NormalQueueEnum inherits by implementing this
 * interface, so the admin declares queues with exactly these values. Fields of an interface are
 * implicitly public static final. Because these are compile-time constants, they are copied into
 * the classes that use them, so a changed value reaches those classes only after they are
 * recompiled.
 */
package cn.lorrevo.mmp.common.rabbitmq.queues;

public interface NormalQueueConstant {

    /**
     * Changing a value makes the admin declare a queue under the new name; the old durable queue
     * and its messages remain on the broker.
     */
    String MC_OPERATE_CARD_QUEUE_NAME = "operate_card";

    String MC_SEGMENT_OPERATE_QUEUE_NAME = "segment_operate";

    String MEMBER_TIER_CALLBACK_QUEUE_NAME = "member_tier_callback";

    String MC_CASHBACK_CONSUME_QUEUE_NAME = "cashback_consume";

    String MC_SEGMENT_ACCOUNT_BATCH_OPERATE_CALLBACK_QUEUE_NAME = "segment_account_batch_operate_callback";

    String MC_CALLBACK_RESULT_QUEUE_NAME = "mc_callback_result";

    /**
     * MC会员等级
     */
    String MC_MEMBER_TIER_QUEUE_NAME = "member_tier";

    /**
     * MMP调用MC的接口
     */
    String MC_MEMBER_TRANSACTION_QUEUE_NAME = "member_transaction";

    String MC_CAMPAIGN_QUEUE_NAME = "mc_campaign";

    String MC_CASHBACK_SYNC_QUEUE_NAME = "cashback_sync";

    String MC_SEGMENT_ACCOUNT_BATCH_OPERATE_QUEUE_NAME = "segment_account_batch_operate";

    String MC_CONDITION_SEGMENT_OPERATE_QUEUE_NAME = "condition_segment_operate";

    /**
     * 积分调整 start
     */
    String MMP_POINT_DETAIL_ADJUST_FAIL_QUEUE_NAME = "point_detail_adjust_fail";

    /**
     * Declared through NormalQueueEnum with point_detail_adjust_fail as its dead-letter target.
     */
    String MMP_POINT_DETAIL_ADJUST_QUEUE_NAME = "point_detail_adjust";

    /**
     * 积分调整 end
     */

    /**
     * xml开始
     */
    String XML_TEST_QUEUE_NAME = "xml_name";

    /**
     * The bridge_online_ names here and the bridge_offline_ names of XML_MSG1 and XML_MSG3 have no
     * constant in NormalQueueEnum, so its admin loop does not declare them.
     */
    String XML_REGISTERING_QUEUE_NAME = "bridge_online_member_registering";

    String XML_REGISTER_QUEUE_NAME = "bridge_online_member_register";

    String XML_MEMBER_UPSERT_QUEUE_NAME = "bridge_online_member_upsert";

    String XML_SET_SEGMENT_QUEUE_NAME = "bridge_online_set_segment";

    String XML_WECHAT_BUNDLE_QUEUE_NAME = "bridge_online_wechat_bundle";

    String XML_WECHAT_UNBUNDLE_QUEUE_NAME = "bridge_online_wechat_unbundle";

    String XML_VIP_SEGMENT_QUEUE_NAME = "bridge_online_vip_segment";

    String XML_ACCOUNT_QUEUE_NAME = "bridge_online_set_account";

    String XML_MEMBER_DELETE_QUEUE_NAME = "bridge_online_member_delete";

    String XML_CARD_LOST_QUEUE_NAME = "bridge_online_card_lost";

    String XML_CARD_MERGE_QUEUE_NAME = "bridge_online_card_merge";

    String XML_CARD_PRINT_QUEUE_NAME = "bridge_online_card_print";

    String XML_CARD_TRANSACTION_QUEUE_NAME = "bridge_online_card_transaction";

    String XML_CRD_TRQANSFERPOINTS_QUEUE_NAME = "bridge_online_card_transferpoints";

    String XML_MSG1 = "bridge_offline_msg1";

    String XML_MSG3 = "bridge_offline_msg3";

    /**
     * xml 结束
     */

    /**
     * mmp开卡 开始
     */
    String MMP_OPEN_CARD_QUEUE_NAME = "open_card";

    /**
     * Each of the four open_card names backs its own NormalQueueEnum constant, and none of them
     * has a dead-letter queue.
     */
    String MMP_OPEN_CARD_KMS_QUEUE_NAME = "open_card_kms";

    String MMP_OPEN_CARD_CALLBACK_QUEUE_NAME = "open_card_callback";

    String MMP_OPEN_CARD_BENEFIT_QUEUE_NAME = "open_card_benefit";
    /**
     * mmp开卡 结束
     */

}
