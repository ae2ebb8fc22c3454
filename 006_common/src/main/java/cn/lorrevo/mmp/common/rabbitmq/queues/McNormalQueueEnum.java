/*
 * Names each queue's exchange, queue and routing key so senders and listeners use the same values;
 * the queue names come from constants inherited from NormalQueueConstant.
 */
package cn.lorrevo.mmp.common.rabbitmq.queues;

/**
 * campaign-mq 上的队列, mmp-member-info-api 的 MCConsumer 监听
 */
public enum McNormalQueueEnum implements NormalQueueConstant {

    /**
     * Each entry is (exchange, queue name, routing key, dead queue), e.g. member_tier_exchange
     * routed by member_tier_key to MC_MEMBER_TIER_QUEUE_NAME.
     */
    MC_MEMBER_TIER("member_tier_exchange", MC_MEMBER_TIER_QUEUE_NAME, "member_tier_key", null),

    MC_MEMBER_TRANSACTION("member_transaction_exchange", MC_MEMBER_TRANSACTION_QUEUE_NAME, "member_transaction_key", null),

    MC_CAMPAIGN("mc_campaign_exchange", MC_CAMPAIGN_QUEUE_NAME, "mc_campaign_key", null),

    MC_CASHBACK_SYNC("cashback_sync_exchange", MC_CASHBACK_SYNC_QUEUE_NAME, "cashback_sync_key", null),

    MC_SEGMENT_ACCOUNT_BATCH_OPERATE("segment_account_batch_operate_exchange", MC_SEGMENT_ACCOUNT_BATCH_OPERATE_QUEUE_NAME, "segment_account_batch_operate_key", null),

    MC_CONDITION_SEGMENT_OPERATE("condition_segment_operate_exchange", MC_CONDITION_SEGMENT_OPERATE_QUEUE_NAME, "condition_segment_operate_key", null);

    private final String exchange;

    /**
     * Queue name, taken from the inherited constants.
     */
    private final String name;

    private final String routeKey;

    /**
     * Every entry passes null, so getDeadQueue returns null for all six queues.
     */
    private final McNormalQueueEnum deadQueue;

    McNormalQueueEnum(String exchange, String name, String routeKey, McNormalQueueEnum deadQueue) {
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

    public String getRouteKey() {
        return routeKey;
    }

    /**
     * Callers must handle null, since no entry defines a dead queue.
     */
    public McNormalQueueEnum getDeadQueue() {
        return deadQueue;
    }
}
