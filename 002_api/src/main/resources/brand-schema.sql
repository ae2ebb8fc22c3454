-- Tables of mmp-brand-api in database mmp_brand; columns follow the entity fields (camelCase -> snake_case).
-- mmp-brand-admin-api shares the database and applies this file too.

CREATE TABLE IF NOT EXISTS mmp_member_info (
    member_id BIGINT PRIMARY KEY,
    brand_id INT,
    brand_code VARCHAR(50),
    channel_id INT,
    member_name VARCHAR(100),
    first_name VARCHAR(50),
    last_name VARCHAR(50),
    english_name VARCHAR(100),
    nickname VARCHAR(100),
    mobile_no VARCHAR(100),
    email VARCHAR(100),
    gender INT,
    birthday DATETIME,
    avatar VARCHAR(255),
    education VARCHAR(50),
    profession VARCHAR(50),
    income VARCHAR(50),
    personal_title VARCHAR(50),
    oicq VARCHAR(50),
    member_type INT,
    member_status INT,
    is_card_user INT,
    is_vest INT,
    major_member_status INT,
    employee_flag INT,
    employee_no VARCHAR(50),
    wuid BIGINT,
    create_at DATETIME,
    create_by VARCHAR(50),
    update_at DATETIME,
    update_by VARCHAR(50)
);

CREATE TABLE IF NOT EXISTS mmp_member_card (
    card_id BIGINT PRIMARY KEY,
    brand_id INT,
    brand_code VARCHAR(50),
    channel_id INT,
    channel_app_id INT,
    member_id BIGINT,
    card_template_id BIGINT,
    card_no VARCHAR(50),
    valid_date INT,
    card_password VARCHAR(255),
    cardnum_prefix VARCHAR(20),
    cardnum_dynamic_prefix VARCHAR(20),
    card_type INT,
    card_batch_no VARCHAR(50),
    card_status INT,
    member_invaild_point INT,
    expiration_point_date DATETIME,
    member_total_point INT,
    employee_point_value INT,
    tier_value INT,
    tier_name VARCHAR(50),
    tier_start_date DATETIME,
    tier_end_date DATETIME,
    tier_accepted INT,
    point_value INT,
    credit_value INT,
    qual_period_end_date VARCHAR(50),
    vip_plus_end_date VARCHAR(50),
    register_date VARCHAR(50),
    freeze_point_value INT,
    freeze_point_status INT,
    freeze_time DATETIME,
    is_major INT,
    create_at DATETIME,
    create_by VARCHAR(50),
    update_at DATETIME,
    update_by VARCHAR(50),
    KEY idx_member_card_member_id (member_id),
    KEY idx_member_card_card_no (card_no)
);

-- columns of: api/domain/entity/MemberAppUser.java
CREATE TABLE IF NOT EXISTS mmp_member_app_user (
    member_app_user_id BIGINT PRIMARY KEY,
    brand_id BIGINT,
    brand_code VARCHAR(255),
    channel_id INT,
    channel_app_id INT,
    platform_app_id VARCHAR(255),
    member_id BIGINT,
    app_user_id VARCHAR(255),
    bind_type INT,
    bind_status INT,
    bind_date DATETIME,
    upbind_date DATETIME,
    upbind_reason VARCHAR(255),
    update_at DATETIME DEFAULT CURRENT_TIMESTAMP,
    update_by VARCHAR(255)
);

-- columns of: api/domain/entity/CardCouponTemplate.java, domain/entity/CardCouponTemplate.java
CREATE TABLE IF NOT EXISTS mmp_card_coupon_template (
    card_coupon_template_id BIGINT PRIMARY KEY,
    brand_id INT,
    brand_code VARCHAR(255),
    channel_id INT,
    channel_app_id INT,
    card_template_id BIGINT,
    card_batch_no VARCHAR(255),
    card_prefix INT,
    goms_value VARCHAR(255),
    template_start_date DATETIME,
    template_end_date DATETIME,
    is_sale INT,
    name VARCHAR(255),
    status INT,
    item_code VARCHAR(255),
    sku_code VARCHAR(255),
    payment_amount INT,
    goods_name VARCHAR(255),
    payment_method VARCHAR(255),
    item_flag VARCHAR(255),
    ship_type VARCHAR(255),
    store_id VARCHAR(255),
    sales_channel VARCHAR(255),
    delivery_channel VARCHAR(255),
    wl_name VARCHAR(255),
    ware_house_no VARCHAR(255),
    tlog_ware_house_no VARCHAR(255),
    goms_type INT,
    mall_code VARCHAR(255),
    member_point_flag INT,
    member_point_value INT,
    member_point_name VARCHAR(255),
    create_at DATETIME DEFAULT CURRENT_TIMESTAMP,
    create_by VARCHAR(255),
    update_at DATETIME DEFAULT CURRENT_TIMESTAMP,
    update_by VARCHAR(255)
);

-- columns of: api/domain/entity/CardCouponTemplateAccount.java, domain/entity/CardCouponTemplateAccount.java
CREATE TABLE IF NOT EXISTS mmp_card_coupon_template_account (
    card_coupon_template_account_id BIGINT AUTO_INCREMENT PRIMARY KEY,
    card_coupon_template_id BIGINT,
    account_id VARCHAR(255),
    account_value INT
);

-- columns of: api/domain/entity/CardCouponTemplateSegment.java, domain/entity/CardCouponTemplateSegment.java
CREATE TABLE IF NOT EXISTS mmp_card_coupon_template_segment (
    card_coupon_template_segment_id BIGINT AUTO_INCREMENT PRIMARY KEY,
    card_coupon_template_id BIGINT,
    segment_no INT,
    valid_end_date DATETIME,
    business_type_code VARCHAR(255),
    valid_begin_date DATETIME,
    valid_time INT,
    status INT,
    remark VARCHAR(255),
    create_at DATETIME DEFAULT CURRENT_TIMESTAMP,
    create_by VARCHAR(255),
    update_at DATETIME DEFAULT CURRENT_TIMESTAMP,
    update_by VARCHAR(255)
);

-- columns of: api/domain/entity/CardInfo.java, domain/entity/CardInfo.java
CREATE TABLE IF NOT EXISTS mmp_card_info (
    card_id BIGINT PRIMARY KEY,
    card_template_id BIGINT,
    card_no VARCHAR(255),
    valid_date DATETIME,
    card_password VARCHAR(255),
    cardnum_prefix VARCHAR(255),
    cardnum_dynamic_prefix VARCHAR(255),
    card_type INT,
    card_batch_no VARCHAR(255),
    status INT,
    create_at DATETIME DEFAULT CURRENT_TIMESTAMP,
    create_by VARCHAR(255),
    update_at DATETIME DEFAULT CURRENT_TIMESTAMP,
    update_by VARCHAR(255)
);

-- columns of: api/domain/data/MemberCardRelation.java
CREATE TABLE IF NOT EXISTS mmp_member_card_relation (
    card_id BIGINT,
    member_id BIGINT,
    create_at DATETIME DEFAULT CURRENT_TIMESTAMP
);

-- columns of: domain/entity/MemberAccount.java
CREATE TABLE IF NOT EXISTS mmp_member_account (
    member_account_id BIGINT PRIMARY KEY,
    member_id BIGINT,
    card_id BIGINT,
    card_no VARCHAR(255),
    account_id VARCHAR(255),
    account_name VARCHAR(255),
    account_current_value INT,
    account_total_value INT,
    status INT,
    create_at DATETIME DEFAULT CURRENT_TIMESTAMP,
    create_by BIGINT
);

-- columns of: api/domain/entity/MemberSegment.java
CREATE TABLE IF NOT EXISTS mmp_member_segment (
    member_segment_id BIGINT PRIMARY KEY,
    member_id BIGINT,
    card_id BIGINT,
    card_no VARCHAR(255),
    segment_no INT,
    segment_name VARCHAR(255),
    status INT,
    segment_start_date DATETIME,
    segment_end_date DATETIME,
    business_type_code VARCHAR(255),
    remark VARCHAR(255),
    create_at DATETIME DEFAULT CURRENT_TIMESTAMP,
    create_by BIGINT,
    update_at DATETIME DEFAULT CURRENT_TIMESTAMP,
    update_by BIGINT
);

-- columns of: api/domain/entity/OpenCardOrderinfo.java
CREATE TABLE IF NOT EXISTS mmp_open_card_orderinfo (
    open_card_orderinfo_id BIGINT PRIMARY KEY,
    card_coupon_template_id BIGINT,
    brand_id INT,
    brand_code VARCHAR(255),
    channel_id INT,
    channel_app_id INT,
    member_id VARCHAR(255),
    card_no VARCHAR(255),
    card_type INT,
    activate_status INT,
    coupon_status INT,
    password_status INT,
    goms_stauts INT,
    segment_stauts INT,
    account_stauts INT,
    item_code VARCHAR(255),
    sku_code VARCHAR(255),
    card_callback_url VARCHAR(255),
    card_status_callback_url VARCHAR(255),
    app_user_id VARCHAR(255),
    emp_no VARCHAR(255),
    expires_status INT,
    mall_code VARCHAR(255),
    store_id VARCHAR(255),
    out_trade_no VARCHAR(255),
    pay_time DATETIME,
    total_amount VARCHAR(255),
    pay_channel VARCHAR(255),
    pay_type VARCHAR(255),
    create_at DATETIME DEFAULT CURRENT_TIMESTAMP,
    create_by VARCHAR(255)
);

-- columns of: domain/entity/CardDynamicLog.java
CREATE TABLE IF NOT EXISTS mmp_card_dynamic_log (
    card_dynamic_log_id BIGINT PRIMARY KEY,
    member_id BIGINT,
    card_id BIGINT,
    card_no VARCHAR(255),
    dynamic_code BIGINT,
    status INT,
    expired_date DATETIME,
    dynamic_prefix VARCHAR(255),
    card_prefix INT,
    create_time DATETIME
);

-- columns of: api/domain/entity/MemberSegmentLog.java
CREATE TABLE IF NOT EXISTS mmp_member_segment_log (
    segment_log_id BIGINT PRIMARY KEY,
    member_id BIGINT,
    card_id BIGINT,
    card_no VARCHAR(255),
    segment_no INT,
    action_type INT,
    old_segment_no INT,
    new_segment_no INT,
    old_segment_start_date DATETIME,
    old_segment_end_date DATETIME,
    new_segment_start_date DATETIME,
    new_segment_end_date DATETIME,
    business_type_code VARCHAR(255),
    remark VARCHAR(255),
    create_at DATETIME DEFAULT CURRENT_TIMESTAMP,
    create_by BIGINT
);

-- columns of: api/domain/entity/CardStatusLog.java
CREATE TABLE IF NOT EXISTS mmp_card_status_log (
    card_action_log_id BIGINT PRIMARY KEY,
    member_id BIGINT,
    card_id BIGINT,
    card_no VARCHAR(255),
    pre_status INT,
    next_status INT,
    update_at DATETIME DEFAULT CURRENT_TIMESTAMP,
    update_by VARCHAR(255)
);

-- columns of: api/domain/entity/MemberJobTypes.java
CREATE TABLE IF NOT EXISTS mmp_member_job_types (
    member_avail_point_log_id BIGINT PRIMARY KEY,
    member_id BIGINT,
    card_no VARCHAR(255),
    job_status INT,
    job_value VARCHAR(255),
    create_at DATETIME DEFAULT CURRENT_TIMESTAMP,
    create_by VARCHAR(255),
    update_at DATETIME DEFAULT CURRENT_TIMESTAMP,
    update_by VARCHAR(255)
);

-- columns of: api/domain/entity/MemberAccountLog.java, domain/entity/MemberAccountLog.java
CREATE TABLE IF NOT EXISTS mmp_member_account_log (
    account_log_id BIGINT PRIMARY KEY,
    member_id BIGINT,
    card_id BIGINT,
    card_no VARCHAR(255),
    account_value INT,
    account_id VARCHAR(255),
    account_name VARCHAR(255),
    old_account_value INT,
    new_account_value INT,
    remark VARCHAR(255),
    create_at DATETIME DEFAULT CURRENT_TIMESTAMP,
    create_by BIGINT
);

-- columns of: api/domain/entity/MemberAvailPointRecord.java
CREATE TABLE IF NOT EXISTS mmp_member_avail_point_record (
    member_avail_point_log_id BIGINT PRIMARY KEY,
    member_id BIGINT,
    card_no VARCHAR(255),
    yymm VARCHAR(255),
    ym_total_point INT,
    ym_valid_point INT,
    create_at DATETIME DEFAULT CURRENT_TIMESTAMP,
    create_by VARCHAR(255),
    update_at DATETIME DEFAULT CURRENT_TIMESTAMP,
    update_by VARCHAR(255)
);

-- columns of: api/domain/entity/MemberPointLog.java
CREATE TABLE IF NOT EXISTS mmp_member_point_log (
    member_point_log_id BIGINT PRIMARY KEY,
    member_id BIGINT,
    card_no VARCHAR(255),
    point INT,
    pre_point INT,
    next_point INT,
    pre_history_point INT,
    next_history_point INT,
    remark VARCHAR(255),
    point_change_type INT,
    oper_change_type INT,
    point_type INT,
    brand_id INT,
    channel_id INT,
    channel_app_id INT,
    app_resource_type INT,
    order_no VARCHAR(255),
    product_name VARCHAR(255),
    update_at DATETIME DEFAULT CURRENT_TIMESTAMP,
    update_by VARCHAR(255)
);

-- columns of: api/domain/entity/MemberPointOrder.java
CREATE TABLE IF NOT EXISTS mmp_member_point_order (
    member_point_order_id BIGINT PRIMARY KEY,
    member_id BIGINT,
    card_no VARCHAR(255),
    order_no VARCHAR(255),
    brand_id INT,
    channel_id INT,
    channel_app_id INT,
    product_name VARCHAR(255),
    oper_change_type INT,
    app_resource_type INT,
    store_id INT,
    pos_id INT,
    trans_id VARCHAR(255),
    order_time DATETIME,
    check_status INT,
    remark VARCHAR(255),
    create_at DATETIME DEFAULT CURRENT_TIMESTAMP,
    create_by VARCHAR(255),
    update_at DATETIME DEFAULT CURRENT_TIMESTAMP,
    update_by VARCHAR(255)
);

