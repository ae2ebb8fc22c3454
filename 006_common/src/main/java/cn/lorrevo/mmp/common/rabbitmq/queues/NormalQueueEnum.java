/*
 * Each constant describes one queue setup: a direct exchange name, a queue name taken from
 * NormalQueueConstant, the routing key binding them, and an optional other constant of this enum
 * that receives its dead-lettered messages. RabbitMqConfiguration.rabbitAdmin walks values() and
 * declares all of it on the primary broker, so adding a constant here is enough to have its queue
 * created.
 */
package cn.lorrevo.mmp.common.rabbitmq.queues;

public enum NormalQueueEnum implements NormalQueueConstant{

    /**
     * 开卡信息入队操作卡信息流程队列
     */
    MC_OPERATE_CARD("operate_card_exchange",MC_OPERATE_CARD_QUEUE_NAME,"operate_card_key", null),

    /**
     * 卡等级变化，入队分群信息流程队列
     */
    MC_SEGMENT_OPERATE("segment_operate_exchange",MC_SEGMENT_OPERATE_QUEUE_NAME,"segment_operate_key", null),

    /**
     * 调MC会员等级接口后等级变化，入队会员等级变化的回调队列
     */
    MC_MEMBER_TIER_CALLBACK("member_tier_callback_exchange",MEMBER_TIER_CALLBACK_QUEUE_NAME,"member_tier_callback_key", null),

    /**
     * 返现消费结果队列
     */
    MC_CASHBACK_CONSUME("cashback_consume_exchange",MC_CASHBACK_CONSUME_QUEUE_NAME,"cashback_consume_key", null),


    /**
     * 会员激活，调分群批量操作回调队列
     */
    MC_SEGMENT_ACCOUNT_BATCH_OPERATE_CALLBACK("segment_account_batch_operate_callback_exchange",MC_SEGMENT_ACCOUNT_BATCH_OPERATE_CALLBACK_QUEUE_NAME,"segment_account_batch_operate_callback_key", null),


    /**
     * 批量操作完成，调MC基本组操作成功
     */
    MC_CALLBACK_RESULT("mc_callback_result_exchange",MC_CALLBACK_RESULT_QUEUE_NAME,"mc_callback_result_key", null),


    /**
     *  mms积分调整失败对列
     */
    MMP_POINT_DETAIL_ADJUST_FAIL("point_detail_adjust_fail_exchange", MMP_POINT_DETAIL_ADJUST_FAIL_QUEUE_NAME, "point_detail_adjust_fail_key",  null),

    /**
     *  mms积分调整对列
     */
    MMP_POINT_DETAIL_ADJUST("point_detail_adjust_exchange", MMP_POINT_DETAIL_ADJUST_QUEUE_NAME, "point_detail_adjust_key",  MMP_POINT_DETAIL_ADJUST_FAIL),

    /**
     * xml
     */
    XML_TEST("xml_exchange",XML_TEST_QUEUE_NAME,"xml_route_key", null),


    /**
     * mmp开卡
     */
    MMP_OPEN_CARD("open_card_exchange", MMP_OPEN_CARD_QUEUE_NAME, "open_card_key",  null),
    MMP_OPEN_CARD_KMS("open_card_kms_exchange", MMP_OPEN_CARD_KMS_QUEUE_NAME, "open_card_kms_key", null),
    MMP_OPEN_CARD_CALLBACK("open_card_callback_exchange", MMP_OPEN_CARD_CALLBACK_QUEUE_NAME, "open_card_callback_key", null),
    MMP_OPEN_CARD_BENEFIT("open_card_benefit_exchange", MMP_OPEN_CARD_BENEFIT_QUEUE_NAME, "open_card_benefit_key", null),;

    private final String exchange;

    private final String name;

    /**
     * Used to bind this queue; when another constant names this one as its dead queue, it is also
     * that queue's dead-letter routing key.
     */
    private final String routeKey;

    /**
     * null means no dead-letter arguments are set; otherwise the referenced constant's exchange
     * and routing key become this queue's dead-letter target.
     */
    private final NormalQueueEnum deadQueue;

    /**
     * A dead queue constant must be declared above the constant that names it, because referring
     * to a later enum constant in these arguments is an illegal forward reference.
     */
    NormalQueueEnum(String exchange,String name,String routeKey, NormalQueueEnum deadQueue){
        this.exchange = exchange;
        this.name = name;
        this.routeKey = routeKey;
        this.deadQueue = deadQueue;
    }


    public String getExchange() {
        return exchange;
    }

    public String getName() {
        return name;
    }

    public String getRouteKey(){
        return routeKey;
    }

    public NormalQueueEnum getDeadQueue(){
        return deadQueue;
    }
}
