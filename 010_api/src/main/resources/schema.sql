CREATE TABLE IF NOT EXISTS mmp_brand (
    brand_id INT PRIMARY KEY,
    brand_name VARCHAR(100),
    brand_code VARCHAR(50),
    brand_logo VARCHAR(255),
    brand_slogan VARCHAR(255),
    brand_country INT,
    brand_group_name VARCHAR(100),
    status INT,
    parent_brand_id INT,
    remark VARCHAR(255),
    create_at DATETIME,
    create_by INT,
    update_at DATETIME,
    update_by INT
);

CREATE TABLE IF NOT EXISTS mmp_wuid (
    wuid BIGINT PRIMARY KEY,
    mobile_number VARCHAR(32) NOT NULL,
    create_time DATETIME,
    KEY idx_mmp_wuid_mobile_number (mobile_number)
);

CREATE TABLE IF NOT EXISTS mmp_wuid_brand_member (
    wuid_relation_id BIGINT PRIMARY KEY,
    wuid BIGINT,
    brand_id INT,
    brand_code VARCHAR(50),
    channel_id INT,
    channel_code VARCHAR(50),
    channel_app_id INT,
    channel_app_code VARCHAR(50),
    member_id BIGINT,
    create_time DATETIME
);

CREATE TABLE IF NOT EXISTS mmp_privacy_policy (
    privacy_policy_id INT PRIMARY KEY,
    privacy_policy_name VARCHAR(100),
    version VARCHAR(32),
    status INT,
    content TEXT,
    start_time DATETIME,
    end_time DATETIME,
    create_at DATETIME,
    update_at DATETIME
);

CREATE TABLE IF NOT EXISTS mmp_callback_config (
    channel_app_id INT PRIMARY KEY,
    callback_url VARCHAR(255),
    app_secret VARCHAR(64)
);
