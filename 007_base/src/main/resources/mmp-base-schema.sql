-- Tables of the cn.lorrevo.mmp.common.base entities (007_base domain.entity).
-- Columns follow the entity fields, camelCase -> snake_case as tk.mybatis maps them.
-- Applied at start by the services that use 007_base (spring.sql.init).

-- Account
CREATE TABLE IF NOT EXISTS `mmp_account` (
    `account_id` INT NOT NULL,
    `status` INT NULL,
    `effect_scope` INT NULL,
    PRIMARY KEY (`account_id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- Activity
CREATE TABLE IF NOT EXISTS `mmp_activity` (
    `activity_id` INT NOT NULL AUTO_INCREMENT,
    `activity_name` VARCHAR(255) NULL,
    `activity_type` INT NULL,
    `channel` VARCHAR(255) NULL,
    `status` INT NULL,
    `start_date` DATETIME NULL,
    `end_date` DATETIME NULL,
    PRIMARY KEY (`activity_id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- ActivityDetail
CREATE TABLE IF NOT EXISTS `mmp_activity_detail` (
    `activity_detail_id` INT NOT NULL AUTO_INCREMENT,
    `benefit_name` VARCHAR(255) NULL,
    `keycode` VARCHAR(255) NULL,
    `num` INT NULL,
    `benefit_type` INT NULL,
    `activity_id` INT NULL,
    `create_at` DATETIME NULL,
    `create_by` VARCHAR(255) NULL,
    `update_at` DATETIME NULL,
    `update_by` VARCHAR(255) NULL,
    PRIMARY KEY (`activity_detail_id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- ActivityRecord
CREATE TABLE IF NOT EXISTS `mmp_activity_record` (
    `activity_record_id` BIGINT NOT NULL,
    `order_no` VARCHAR(255) NULL,
    `order_type` INT NULL,
    `activity_id` INT NULL,
    `activity_name` VARCHAR(255) NULL,
    `activity_type` INT NULL,
    `status` INT NULL,
    `channel` VARCHAR(255) NULL,
    `message` TEXT NULL,
    `retry_count` INT NULL,
    PRIMARY KEY (`activity_record_id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- AllStoreDayReport
CREATE TABLE IF NOT EXISTS `mmp_all_store_day_report` (
    `id` BIGINT NOT NULL,
    `report_date` DATETIME NULL,
    `store_id` INT NULL,
    `total_add_points` INT NULL,
    `total_reduce_points` INT NULL,
    `create_at` DATETIME NULL,
    PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- AuditManualPoint
CREATE TABLE IF NOT EXISTS `mmp_audit_manual_point` (
    `audit_id` INT NOT NULL,
    `card_no` BIGINT NULL,
    `store_id` VARCHAR(255) NULL,
    `operate_reason` VARCHAR(255) NULL,
    `operate_type` INT NULL,
    `operate_value` INT NULL,
    `create_at` DATETIME NULL,
    `create_by` VARCHAR(255) NULL,
    PRIMARY KEY (`audit_id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- AuditTask
CREATE TABLE IF NOT EXISTS `mmp_audit_task` (
    `audit_id` INT NOT NULL AUTO_INCREMENT,
    `audit_type` INT NULL,
    `object_id` BIGINT NULL,
    `commit_by` VARCHAR(255) NULL,
    `commit_at` DATETIME NULL,
    `audit_by` VARCHAR(255) NULL,
    `audit_at` DATETIME NULL,
    `reject_reason` VARCHAR(255) NULL,
    `status` INT NULL,
    `execute_status` INT NULL,
    `execute_message` TEXT NULL,
    `remark` VARCHAR(255) NULL,
    PRIMARY KEY (`audit_id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- BenefitOrderRel
CREATE TABLE IF NOT EXISTS `mmp_benefit_order_rel` (
    `out_trade_no` VARCHAR(255) NOT NULL,
    `card_no` BIGINT NULL,
    PRIMARY KEY (`out_trade_no`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- BenefitOrderinfo
CREATE TABLE IF NOT EXISTS `mmp_benefit_orderinfo` (
    `benefit_orderinfo_id` BIGINT NOT NULL,
    `benefit_template_id` INT NULL,
    `brand_id` INT NULL,
    `brand_code` VARCHAR(255) NULL,
    `channel_id` INT NULL,
    `channel_app_id` INT NULL,
    `member_id` BIGINT NULL,
    `card_no` BIGINT NULL,
    `coupon_status` INT NULL,
    `kms_status` INT NULL,
    `segment_status` INT NULL,
    `account_status` INT NULL,
    `callback_status` INT NULL,
    `benefit_callback_url` VARCHAR(255) NULL,
    `mobile_no` VARCHAR(255) NULL,
    `status` INT NULL,
    `app_user_id` VARCHAR(255) NULL,
    `emp_no` VARCHAR(255) NULL,
    `benefit_type` INT NULL,
    `store_id` VARCHAR(255) NULL,
    `out_trade_no` VARCHAR(255) NULL,
    `pay_time` DATETIME NULL,
    `total_amount` VARCHAR(255) NULL,
    `pay_channel` VARCHAR(255) NULL,
    `pay_type` VARCHAR(255) NULL,
    `create_at` DATETIME NULL,
    `create_by` VARCHAR(255) NULL,
    PRIMARY KEY (`benefit_orderinfo_id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- BenefitTemplate
CREATE TABLE IF NOT EXISTS `mmp_benefit_template` (
    `benefit_template_id` INT NOT NULL AUTO_INCREMENT,
    `brand_id` INT NULL,
    `brand_code` VARCHAR(255) NULL,
    `channel_id` INT NULL,
    `channel_app_id` INT NULL,
    `goms_value` VARCHAR(255) NULL,
    `is_sale` INT NULL,
    `name` VARCHAR(255) NULL,
    `status` INT NULL,
    `item_code` VARCHAR(255) NULL,
    `payment_amount` INT NULL,
    `goods_name` VARCHAR(255) NULL,
    `payment_method` VARCHAR(255) NULL,
    `item_flag` VARCHAR(255) NULL,
    `ship_type` VARCHAR(255) NULL,
    `store_id` VARCHAR(255) NULL,
    `sales_channel` VARCHAR(255) NULL,
    `delivery_channel` VARCHAR(255) NULL,
    `wl_name` VARCHAR(255) NULL,
    `ware_house_no` VARCHAR(255) NULL,
    `tlog_ware_house_no` VARCHAR(255) NULL,
    `goms_type` INT NULL,
    `mall_code` VARCHAR(255) NULL,
    `member_point_flag` INT NULL,
    `point_activity_value` INT NULL,
    `point_activity_id` BIGINT NULL,
    `segment_time` VARCHAR(255) NULL,
    `segment_business_type` VARCHAR(255) NULL,
    `create_at` DATETIME NULL,
    `create_by` VARCHAR(255) NULL,
    `update_at` DATETIME NULL,
    `update_by` VARCHAR(255) NULL,
    PRIMARY KEY (`benefit_template_id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- BenefitTemplateAccount
CREATE TABLE IF NOT EXISTS `mmp_benefit_template_account` (
    `benefit_template_account_id` INT NOT NULL AUTO_INCREMENT,
    `benefit_template_id` INT NULL,
    `account_id` INT NULL,
    `account_value` INT NULL,
    `account_start_date` DATETIME NULL,
    `account_end_date` DATETIME NULL,
    `account_use_limit` INT NULL,
    `remark` VARCHAR(255) NULL,
    `create_at` DATETIME NULL,
    `create_by` VARCHAR(255) NULL,
    `update_at` DATETIME NULL,
    `update_by` VARCHAR(255) NULL,
    PRIMARY KEY (`benefit_template_account_id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- BenefitTemplateActivity
CREATE TABLE IF NOT EXISTS `mmp_benefit_template_activity` (
    `benefit_template_activity_id` INT NOT NULL AUTO_INCREMENT,
    `benefit_template_id` INT NULL,
    `activity_id` INT NULL,
    `remark` VARCHAR(255) NULL,
    `create_at` DATETIME NULL,
    `create_by` VARCHAR(255) NULL,
    `update_at` DATETIME NULL,
    `update_by` VARCHAR(255) NULL,
    PRIMARY KEY (`benefit_template_activity_id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- BenefitTemplateSegment
CREATE TABLE IF NOT EXISTS `mmp_benefit_template_segment` (
    `benefit_template_segment_id` INT NOT NULL AUTO_INCREMENT,
    `benefit_template_id` INT NULL,
    `segment_no` INT NULL,
    `segment_name` VARCHAR(255) NULL,
    `valid_begin_date` DATETIME NULL,
    `valid_end_date` DATETIME NULL,
    `valid_time` INT NULL,
    `business_type_code` VARCHAR(255) NULL,
    `remark` VARCHAR(255) NULL,
    `create_at` DATETIME NULL,
    `create_by` VARCHAR(255) NULL,
    `update_at` DATETIME NULL,
    `update_by` VARCHAR(255) NULL,
    PRIMARY KEY (`benefit_template_segment_id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- CallbackRecord
CREATE TABLE IF NOT EXISTS `mmp_callback_record` (
    `callback_record_id` BIGINT NOT NULL,
    `channel_app_id` INT NULL,
    `callback_type` INT NULL,
    `order_no` VARCHAR(255) NULL,
    `card_no` BIGINT NULL,
    `status` INT NULL,
    `description` VARCHAR(255) NULL,
    `fill_total` INT NULL,
    `create_at` DATETIME NULL,
    PRIMARY KEY (`callback_record_id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- CampaignActivity
CREATE TABLE IF NOT EXISTS `mmp_campaign_activity` (
    `campaign_id` VARCHAR(255) NOT NULL,
    `type` INT NULL,
    `mode` INT NULL,
    `status` INT NULL,
    `start_date` DATETIME NULL,
    `end_date` DATETIME NULL,
    `create_at` DATETIME NULL,
    `update_at` DATETIME NULL,
    PRIMARY KEY (`campaign_id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- CampaignActivityAccount
CREATE TABLE IF NOT EXISTS `mmp_campaign_activity_account` (
    `campaign_activity_account_id` INT NOT NULL AUTO_INCREMENT,
    `campaign_id` VARCHAR(255) NULL,
    `account_id` INT NULL,
    `account_value` INT NULL,
    `create_at` DATETIME NULL,
    `update_at` DATETIME NULL,
    PRIMARY KEY (`campaign_activity_account_id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- CampaignActivityGlobalAccount
CREATE TABLE IF NOT EXISTS `mmp_campaign_activity_global_account` (
    `campaign_activity_global_account_id` INT NOT NULL AUTO_INCREMENT,
    `campaign_id` VARCHAR(255) NULL,
    `account_id` INT NULL,
    `account_value` INT NULL,
    `account_count_limit` INT NULL,
    `account_start_date` DATETIME NULL,
    `account_end_date` DATETIME NULL,
    `create_at` DATETIME NULL,
    `update_at` DATETIME NULL,
    PRIMARY KEY (`campaign_activity_global_account_id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- CampaignActivityGlobalSegment
CREATE TABLE IF NOT EXISTS `mmp_campaign_activity_global_segment` (
    `campaign_activity_global_segment_id` INT NOT NULL AUTO_INCREMENT,
    `campaign_id` VARCHAR(255) NULL,
    `segment_no` INT NULL,
    `segment_name` VARCHAR(255) NULL,
    `segment_start_date` DATETIME NULL,
    `segment_end_date` DATETIME NULL,
    `create_at` DATETIME NULL,
    `update_at` DATETIME NULL,
    PRIMARY KEY (`campaign_activity_global_segment_id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- CampaignActivitySegment
CREATE TABLE IF NOT EXISTS `mmp_campaign_activity_segment` (
    `campaign_activity_segment_id` INT NOT NULL AUTO_INCREMENT,
    `campaign_id` VARCHAR(255) NULL,
    `segment_no` INT NULL,
    `create_at` DATETIME NULL,
    `update_at` DATETIME NULL,
    PRIMARY KEY (`campaign_activity_segment_id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- CampaignRuleForCardAccount
CREATE TABLE IF NOT EXISTS `mmp_campaign_rule_for_card_account` (
    `campaign_rule_for_card_account_id` INT NOT NULL AUTO_INCREMENT,
    `campaign_id` VARCHAR(255) NULL,
    `account_id` INT NULL,
    `account_value` INT NULL,
    `account_count_limit` INT NULL,
    `account_start_date` DATETIME NULL,
    `account_end_date` DATETIME NULL,
    `create_at` DATETIME NULL,
    `update_at` DATETIME NULL,
    PRIMARY KEY (`campaign_rule_for_card_account_id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- CampaignRuleForCardItem
CREATE TABLE IF NOT EXISTS `mmp_campaign_rule_for_card_item` (
    `campaign_rule_for_card_item_id` INT NOT NULL AUTO_INCREMENT,
    `campaign_id` VARCHAR(255) NULL,
    `card_no` BIGINT NULL,
    `create_at` DATETIME NULL,
    PRIMARY KEY (`campaign_rule_for_card_item_id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- CampaignRuleForCardSegment
CREATE TABLE IF NOT EXISTS `mmp_campaign_rule_for_card_segment` (
    `campaign_rule_for_card_segment_id` INT NOT NULL AUTO_INCREMENT,
    `campaign_id` VARCHAR(255) NULL,
    `segment_no` INT NULL,
    `segment_start_date` DATETIME NULL,
    `segment_end_date` DATETIME NULL,
    `create_at` DATETIME NULL,
    `update_at` DATETIME NULL,
    PRIMARY KEY (`campaign_rule_for_card_segment_id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- CampaignRuleForScope
CREATE TABLE IF NOT EXISTS `mmp_campaign_rule_for_scope` (
    `campaign_rule_for_scope_id` INT NOT NULL AUTO_INCREMENT,
    `campaign_id` VARCHAR(255) NULL,
    `segment_no` INT NULL,
    `tiers` VARCHAR(255) NULL,
    `create_at` DATETIME NULL,
    `update_at` DATETIME NULL,
    PRIMARY KEY (`campaign_rule_for_scope_id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- CampaignRuleForScopeAccount
CREATE TABLE IF NOT EXISTS `mmp_campaign_rule_for_scope_account` (
    `campaign_rule_for_scope_account_id` INT NOT NULL AUTO_INCREMENT,
    `campaign_rule_for_scope_id` INT NULL,
    `campaign_id` VARCHAR(255) NULL,
    `account_id` INT NULL,
    `account_value` INT NULL,
    `account_count_limit` INT NULL,
    `account_start_date` DATETIME NULL,
    `account_end_date` DATETIME NULL,
    `create_at` DATETIME NULL,
    `update_at` DATETIME NULL,
    PRIMARY KEY (`campaign_rule_for_scope_account_id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- CampaignRuleForScopeSegment
CREATE TABLE IF NOT EXISTS `mmp_campaign_rule_for_scope_segment` (
    `campaign_rule_for_scope_segment_id` INT NOT NULL AUTO_INCREMENT,
    `campaign_rule_for_scope_id` INT NULL,
    `campaign_id` VARCHAR(255) NULL,
    `segment_no` INT NULL,
    `segment_start_date` DATETIME NULL,
    `segment_end_date` DATETIME NULL,
    `create_at` DATETIME NULL,
    `update_at` DATETIME NULL,
    PRIMARY KEY (`campaign_rule_for_scope_segment_id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- CampaignWinningRecord
CREATE TABLE IF NOT EXISTS `mmp_campaign_winning_record` (
    `campaign_win_record_id` INT NOT NULL AUTO_INCREMENT,
    `campaign_id` VARCHAR(255) NULL,
    `card_no` BIGINT NULL,
    `segment_no` INT NULL,
    `segment_start_date` DATETIME NULL,
    `segment_end_date` DATETIME NULL,
    `account_id` INT NULL,
    `account_value` INT NULL,
    `account_start_date` DATETIME NULL,
    `account_end_date` DATETIME NULL,
    `store_id` VARCHAR(255) NULL,
    `ba_code` VARCHAR(255) NULL,
    `create_at` DATETIME NULL,
    PRIMARY KEY (`campaign_win_record_id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- Card
CREATE TABLE IF NOT EXISTS `mmp_card` (
    `card_no` BIGINT NOT NULL,
    `member_id` BIGINT NULL,
    `card_type` INT NULL,
    `card_status` INT NULL,
    `member_status` INT NULL,
    `member_sub_status` INT NULL,
    `is_major` INT NULL,
    `is_employee` VARCHAR(255) NULL,
    `first_name` VARCHAR(255) NULL,
    `last_name` VARCHAR(255) NULL,
    `mobile_no` VARCHAR(255) NULL,
    `birthday` DATETIME NULL,
    `join_date` DATETIME NULL,
    `last_txn_date` DATETIME NULL,
    `update_at` DATETIME NULL,
    PRIMARY KEY (`card_no`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- CardAccount
CREATE TABLE IF NOT EXISTS `mmp_card_account` (
    `card_no` BIGINT NOT NULL,
    `account_id` INT NOT NULL,
    `account_value` INT NULL,
    `account_end_date` DATETIME NULL,
    `account_start_date` DATETIME NULL,
    `account_count_limit` INT NULL,
    `account_use_count` INT NULL,
    `campaign_id` VARCHAR(255) NULL,
    `account_class` INT NULL,
    `update_at` DATETIME NULL,
    PRIMARY KEY (`card_no`, `account_id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- CardAccountCampaignRecord
CREATE TABLE IF NOT EXISTS `mmp_card_account_campaign_record` (
    `card_account_campaign_record_id` BIGINT NOT NULL,
    `card_no` BIGINT NULL,
    `account_id` INT NULL,
    `type` INT NULL,
    `account_value` INT NULL,
    `old_account_value` INT NULL,
    `new_account_value` INT NULL,
    `account_count_limit` INT NULL,
    `account_use_count` INT NULL,
    `account_start_date` DATETIME NULL,
    `account_end_date` DATETIME NULL,
    `store_id` VARCHAR(255) NULL,
    `ba_code` VARCHAR(255) NULL,
    `operation_type` VARCHAR(255) NULL,
    `operation_type_name` VARCHAR(255) NULL,
    `operation_object_id` VARCHAR(255) NULL,
    `create_at` DATETIME NULL,
    PRIMARY KEY (`card_account_campaign_record_id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- CardAccountRecord
CREATE TABLE IF NOT EXISTS `mmp_card_account_record` (
    `card_account_record_id` BIGINT NOT NULL,
    `card_no` BIGINT NULL,
    `account_id` INT NULL,
    `type` INT NULL,
    `account_value` INT NULL,
    `old_account_value` INT NULL,
    `new_account_value` INT NULL,
    `account_count_limit` INT NULL,
    `account_use_count` INT NULL,
    `account_start_date` DATETIME NULL,
    `account_end_date` DATETIME NULL,
    `operation_type` VARCHAR(255) NULL,
    `operation_type_name` VARCHAR(255) NULL,
    `operation_object_id` VARCHAR(255) NULL,
    `create_at` DATETIME NULL,
    PRIMARY KEY (`card_account_record_id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- CardAvailPointRecord
CREATE TABLE IF NOT EXISTS `mmp_card_avail_point_record` (
    `card_avail_point_record_id` BIGINT NOT NULL,
    `card_no` BIGINT NULL,
    `yyyymm` INT NULL,
    `ym_total_point` INT NULL,
    `ym_valid_point` INT NULL,
    `create_at` DATETIME NULL,
    `create_by` VARCHAR(255) NULL,
    `update_at` DATETIME NULL,
    `update_by` VARCHAR(255) NULL,
    PRIMARY KEY (`card_avail_point_record_id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- CardBenefitTemplate
CREATE TABLE IF NOT EXISTS `mmp_card_benefit_template` (
    `card_benefit_template_id` INT NOT NULL AUTO_INCREMENT,
    `brand_id` INT NULL,
    `brand_code` VARCHAR(255) NULL,
    `channel_id` INT NULL,
    `channel_app_id` INT NULL,
    `card_template_id` INT NULL,
    `card_batch_no` VARCHAR(255) NULL,
    `expires_in` INT NULL,
    `expires_warn_in` INT NULL,
    `template_start_date` DATETIME NULL,
    `template_end_date` DATETIME NULL,
    `is_sale` INT NULL,
    `name` VARCHAR(255) NULL,
    `status` INT NULL,
    `item_code` VARCHAR(255) NULL,
    `payment_amount` INT NULL,
    `goods_name` VARCHAR(255) NULL,
    `payment_memo` VARCHAR(255) NULL,
    `payment_method` VARCHAR(255) NULL,
    `store_id` VARCHAR(255) NULL,
    `channel_code` VARCHAR(255) NULL,
    `delivery_channel` VARCHAR(255) NULL,
    `wl_name` VARCHAR(255) NULL,
    `ware_house_no` VARCHAR(255) NULL,
    `pos_id` VARCHAR(255) NULL,
    `member_point_flag` INT NULL,
    `point_activity_value` INT NULL,
    `point_activity_id` BIGINT NULL,
    `segment_time` VARCHAR(255) NULL,
    `segment_business_type` VARCHAR(255) NULL,
    `mall_code` VARCHAR(255) NULL,
    `ecard_app_id` VARCHAR(255) NULL,
    `create_at` DATETIME NULL,
    `create_by` VARCHAR(255) NULL,
    `update_at` DATETIME NULL,
    `update_by` VARCHAR(255) NULL,
    PRIMARY KEY (`card_benefit_template_id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- CardBenefitTemplateAccount
CREATE TABLE IF NOT EXISTS `mmp_card_benefit_template_account` (
    `card_benefit_template_account_id` INT NOT NULL AUTO_INCREMENT,
    `card_benefit_template_id` INT NULL,
    `account_id` INT NULL,
    `account_value` INT NULL,
    `account_start_date` DATETIME NULL,
    `account_end_date` DATETIME NULL,
    `account_use_limit` INT NULL,
    `remark` VARCHAR(255) NULL,
    `create_at` DATETIME NULL,
    `create_by` VARCHAR(255) NULL,
    `update_at` DATETIME NULL,
    `update_by` VARCHAR(255) NULL,
    PRIMARY KEY (`card_benefit_template_account_id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- CardBenefitTemplateActivity
CREATE TABLE IF NOT EXISTS `mmp_card_benefit_template_activity` (
    `card_benefit_template_activity_id` INT NOT NULL AUTO_INCREMENT,
    `card_benefit_template_id` INT NULL,
    `activity_id` INT NULL,
    `remark` VARCHAR(255) NULL,
    `create_at` DATETIME NULL,
    `create_by` VARCHAR(255) NULL,
    `update_at` DATETIME NULL,
    `update_by` VARCHAR(255) NULL,
    PRIMARY KEY (`card_benefit_template_activity_id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- CardBenefitTemplateSegment
CREATE TABLE IF NOT EXISTS `mmp_card_benefit_template_segment` (
    `card_benefit_template_segment_id` INT NOT NULL AUTO_INCREMENT,
    `card_benefit_template_id` INT NULL,
    `segment_no` INT NULL,
    `valid_begin_date` DATETIME NULL,
    `valid_end_date` DATETIME NULL,
    `valid_time` INT NULL,
    `business_type_code` VARCHAR(255) NULL,
    `remark` VARCHAR(255) NULL,
    `create_at` DATETIME NULL,
    `create_by` VARCHAR(255) NULL,
    `update_at` DATETIME NULL,
    `update_by` VARCHAR(255) NULL,
    PRIMARY KEY (`card_benefit_template_segment_id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- CardBuRelation
CREATE TABLE IF NOT EXISTS `mmp_card_bu_relation` (
    `card_no` BIGINT NOT NULL,
    `brand_id` INT NULL,
    `brand_code` VARCHAR(255) NULL,
    `channel_id` INT NULL,
    `channel_app_id` INT NULL,
    `member_id` BIGINT NULL,
    PRIMARY KEY (`card_no`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- CardConsumeRecord
CREATE TABLE IF NOT EXISTS `mmp_card_consume_record` (
    `card_consume_record_id` BIGINT NOT NULL,
    `card_no` BIGINT NULL,
    `consume_value` INT NULL,
    `consume_number` INT NULL,
    `old_consume_value` INT NULL,
    `old_consume_number` INT NULL,
    `operation_type` VARCHAR(255) NULL,
    `operation_type_name` VARCHAR(255) NULL,
    `operation_object_id` VARCHAR(255) NULL,
    `create_at` DATETIME NULL,
    PRIMARY KEY (`card_consume_record_id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- CardDynamicArchive
CREATE TABLE IF NOT EXISTS `mmp_card_dynamic_archive` (
    `card_dynamic_archive_id` BIGINT NOT NULL,
    `card_no` BIGINT NULL,
    `dynamic_code` BIGINT NULL,
    `status` INT NULL,
    `expired_date` DATETIME NULL,
    `create_time` DATETIME NULL,
    `archive_time` DATETIME NULL,
    PRIMARY KEY (`card_dynamic_archive_id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- CardDynamicRecord
CREATE TABLE IF NOT EXISTS `mmp_card_dynamic_record` (
    `card_dynamic_record_id` BIGINT NOT NULL,
    `card_no` BIGINT NULL,
    `dynamic_code` BIGINT NULL,
    `status` INT NULL,
    `expired_date` DATETIME NULL,
    `create_time` DATETIME NULL,
    PRIMARY KEY (`card_dynamic_record_id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- CardEmployeePointRecord
CREATE TABLE IF NOT EXISTS `mmp_card_employee_point_record` (
    `card_employee_point_record_id` BIGINT NOT NULL,
    `card_no` BIGINT NULL,
    `point_value` INT NULL,
    `employee_point_value` INT NULL,
    `old_employee_point_value` INT NULL,
    `order_no` VARCHAR(255) NULL,
    `operation_type` VARCHAR(255) NULL,
    `operation_type_name` VARCHAR(255) NULL,
    `operation_object_id` VARCHAR(255) NULL,
    `create_at` DATETIME NULL,
    PRIMARY KEY (`card_employee_point_record_id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- CardExtend
CREATE TABLE IF NOT EXISTS `mmp_card_extend` (
    `card_no` BIGINT NOT NULL,
    `brand_id` INT NULL,
    `channel_id` INT NULL,
    `channel_app_id` INT NULL,
    `combine_card_no` BIGINT NULL,
    `card_initial_password` VARCHAR(255) NULL,
    `card_password` VARCHAR(255) NULL,
    `valid_start_date` DATETIME NULL,
    `valid_end_date` DATETIME NULL,
    `employee_no` VARCHAR(255) NULL,
    `employee_initial_point_value` INT NULL,
    `clear_date` DATETIME NULL,
    `member_class` VARCHAR(255) NULL,
    `vip_plus_end_date` DATETIME NULL,
    `create_at` DATETIME NULL,
    `create_by` VARCHAR(255) NULL,
    `update_at` DATETIME NULL,
    `update_by` VARCHAR(255) NULL,
    PRIMARY KEY (`card_no`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- CardInfo
CREATE TABLE IF NOT EXISTS `mmp_card_info` (
    `card_id` BIGINT NOT NULL,
    `card_template_id` INT NULL,
    `brand_id` INT NULL,
    `card_no` BIGINT NULL,
    `card_initial_password` VARCHAR(255) NULL,
    `cardnum_prefix` VARCHAR(255) NULL,
    `cardnum_dynamic_prefix` VARCHAR(255) NULL,
    `card_type` INT NULL,
    `card_batch_no` VARCHAR(255) NULL,
    `status` INT NULL,
    `create_at` DATETIME NULL,
    `create_by` VARCHAR(255) NULL,
    `update_at` DATETIME NULL,
    `update_by` VARCHAR(255) NULL,
    PRIMARY KEY (`card_id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- CardInvaildPointRecord
CREATE TABLE IF NOT EXISTS `mmp_card_invaild_point_record` (
    `card_invaild_point_record_id` BIGINT NOT NULL,
    `card_no` BIGINT NULL,
    `member_invaild_point` INT NULL,
    `expiration_point_date` DATETIME NULL,
    `remark` VARCHAR(255) NULL,
    `create_at` DATETIME NULL,
    `create_by` BIGINT NULL,
    PRIMARY KEY (`card_invaild_point_record_id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- CardPoint
CREATE TABLE IF NOT EXISTS `mmp_card_point` (
    `card_no` BIGINT NOT NULL,
    `point_value` INT NULL,
    `employee_point_value` INT NULL,
    `consume_number` INT NULL,
    `consume_value` INT NULL,
    `update_at` DATETIME NULL,
    PRIMARY KEY (`card_no`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- CardPointAccRdmRelation
CREATE TABLE IF NOT EXISTS `mmp_card_point_acc_rdm_relation` (
    `card_point_acc_rdm_relation_id` BIGINT NOT NULL,
    `rdm_point_record_id` BIGINT NULL,
    `acc_point_record_id` BIGINT NULL,
    `point_value` INT NULL,
    `acc_point_at` DATETIME NULL,
    `create_by` VARCHAR(255) NULL,
    `update_at` DATETIME NULL,
    `card_no` BIGINT NULL,
    PRIMARY KEY (`card_point_acc_rdm_relation_id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- CardPointExtend
CREATE TABLE IF NOT EXISTS `mmp_card_point_extend` (
    `card_no` BIGINT NOT NULL,
    `member_total_point` INT NULL,
    `member_invalid_point` INT NULL,
    `expiration_point_date` DATETIME NULL,
    `freeze_point_value` INT NULL,
    `freeze_point_status` INT NULL,
    `freeze_time` DATETIME NULL,
    `update_at` DATETIME NULL,
    PRIMARY KEY (`card_no`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- CardPointFreeze
CREATE TABLE IF NOT EXISTS `mmp_card_point_freeze` (
    `card_point_freeze_id` BIGINT NOT NULL,
    `card_point_record_id` BIGINT NULL,
    `member_id` BIGINT NULL,
    `card_no` BIGINT NULL,
    `point` INT NULL,
    `freeze_status` INT NULL,
    `create_at` DATETIME NULL,
    `create_by` VARCHAR(255) NULL,
    `update_at` DATETIME NULL,
    `update_by` VARCHAR(255) NULL,
    PRIMARY KEY (`card_point_freeze_id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- CardPointOrder
CREATE TABLE IF NOT EXISTS `mmp_card_point_order` (
    `card_point_order_id` BIGINT NOT NULL,
    `card_no` BIGINT NULL,
    `order_no` VARCHAR(255) NULL,
    `brand_id` INT NULL,
    `channel_id` INT NULL,
    `channel_app_id` INT NULL,
    `oper_change_type` INT NULL,
    `point_activity_id` BIGINT NULL,
    `app_resource_type` INT NULL,
    `store_id` INT NULL,
    `pos_id` INT NULL,
    `trans_id` INT NULL,
    `order_time` DATETIME NULL,
    `check_status` INT NULL,
    `remark` VARCHAR(255) NULL,
    `create_at` DATETIME NULL,
    `create_by` VARCHAR(255) NULL,
    `update_at` DATETIME NULL,
    `update_by` VARCHAR(255) NULL,
    PRIMARY KEY (`card_point_order_id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- CardPointRecord
CREATE TABLE IF NOT EXISTS `mmp_card_point_record` (
    `card_point_record_id` BIGINT NOT NULL,
    `card_no` BIGINT NULL,
    `point_value` INT NULL,
    `used_point_value` INT NULL,
    `pre_point` INT NULL,
    `next_point` INT NULL,
    `pre_history_point` INT NULL,
    `next_history_point` INT NULL,
    `remark` VARCHAR(255) NULL,
    `point_change_type` INT NULL,
    `oper_change_type` INT NULL,
    `brand_id` INT NULL,
    `channel_id` INT NULL,
    `channel_app_id` INT NULL,
    `app_resource_type` INT NULL,
    `order_no` VARCHAR(255) NULL,
    `point_activity_id` BIGINT NULL,
    `order_status` INT NULL,
    `operation_type` VARCHAR(255) NULL,
    `operation_type_name` VARCHAR(255) NULL,
    `operation_object_id` VARCHAR(255) NULL,
    `create_at` DATETIME NULL,
    `create_by` VARCHAR(255) NULL,
    `update_at` DATETIME NULL,
    `update_by` VARCHAR(255) NULL,
    PRIMARY KEY (`card_point_record_id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- CardSegment
CREATE TABLE IF NOT EXISTS `mmp_card_segment` (
    `card_no` BIGINT NOT NULL,
    `segment_no` INT NOT NULL,
    `segment_end_date` DATETIME NULL,
    `segment_start_date` DATETIME NULL,
    `segment_type` VARCHAR(255) NULL,
    `segment_name` VARCHAR(255) NULL,
    `business_type` VARCHAR(255) NULL,
    `campaign_id` VARCHAR(255) NULL,
    `segment_class` INT NULL,
    `update_at` DATETIME NULL,
    PRIMARY KEY (`card_no`, `segment_no`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- CardSegmentCampaignRecord
CREATE TABLE IF NOT EXISTS `mmp_card_segment_campaign_record` (
    `card_segment_campaign_record_id` BIGINT NOT NULL,
    `card_no` BIGINT NULL,
    `segment_no` INT NULL,
    `type` INT NULL,
    `segment_start_date` DATETIME NULL,
    `segment_end_date` DATETIME NULL,
    `store_id` VARCHAR(255) NULL,
    `ba_code` VARCHAR(255) NULL,
    `segment_type` VARCHAR(255) NULL,
    `segment_name` VARCHAR(255) NULL,
    `business_type` VARCHAR(255) NULL,
    `operation_type` VARCHAR(255) NULL,
    `operation_type_name` VARCHAR(255) NULL,
    `operation_object_id` VARCHAR(255) NULL,
    `create_at` DATETIME NULL,
    PRIMARY KEY (`card_segment_campaign_record_id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- CardSegmentRecord
CREATE TABLE IF NOT EXISTS `mmp_card_segment_record` (
    `card_segment_record_id` BIGINT NOT NULL,
    `card_no` BIGINT NULL,
    `segment_no` INT NULL,
    `type` INT NULL,
    `segment_start_date` DATETIME NULL,
    `segment_end_date` DATETIME NULL,
    `segment_type` VARCHAR(255) NULL,
    `segment_name` VARCHAR(255) NULL,
    `business_type` VARCHAR(255) NULL,
    `operation_type` VARCHAR(255) NULL,
    `operation_type_name` VARCHAR(255) NULL,
    `operation_object_id` VARCHAR(255) NULL,
    `create_at` DATETIME NULL,
    PRIMARY KEY (`card_segment_record_id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- CardSegmentVipRecord
CREATE TABLE IF NOT EXISTS `mmp_card_segment_vip_record` (
    `card_segment_vip_record_id` BIGINT NOT NULL,
    `member_id` BIGINT NULL,
    `card_no` BIGINT NULL,
    `segment_no` INT NULL,
    `type` INT NULL,
    `segment_start_date` DATETIME NULL,
    `segment_end_date` DATETIME NULL,
    `segment_create_date` DATETIME NULL,
    `segment_lose_date` DATETIME NULL,
    `operation_type` VARCHAR(255) NULL,
    `operation_type_name` VARCHAR(255) NULL,
    `operation_object_id` VARCHAR(255) NULL,
    `create_at` DATETIME NULL,
    PRIMARY KEY (`card_segment_vip_record_id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- CardStatusRecord
CREATE TABLE IF NOT EXISTS `mmp_card_status_record` (
    `card_action_record_id` BIGINT NOT NULL,
    `member_id` BIGINT NULL,
    `card_no` BIGINT NULL,
    `pre_card_status` INT NULL,
    `pre_member_status` INT NULL,
    `pre_member_sub_status` INT NULL,
    `next_card_status` INT NULL,
    `next_member_status` INT NULL,
    `next_member_sub_status` INT NULL,
    `update_at` DATETIME NULL,
    `update_by` VARCHAR(255) NULL,
    PRIMARY KEY (`card_action_record_id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- CardTemplate
CREATE TABLE IF NOT EXISTS `mmp_card_template` (
    `card_template_id` INT NOT NULL AUTO_INCREMENT,
    `brand_id` INT NULL,
    `card_template_name` VARCHAR(255) NULL,
    `cardnum_prefix` VARCHAR(255) NULL,
    `cardmum_length` INT NULL,
    `card_type` INT NULL,
    `card_batch_no` VARCHAR(255) NULL,
    `generated_number` INT NULL,
    `status` INT NULL,
    `cardmum_limit` INT NULL,
    `create_at` DATETIME NULL,
    `create_by` VARCHAR(255) NULL,
    `update_at` DATETIME NULL,
    `update_by` VARCHAR(255) NULL,
    PRIMARY KEY (`card_template_id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- CardTemplateBatchNoRecord
CREATE TABLE IF NOT EXISTS `mmp_card_template_batch_no_record` (
    `card_batch_no_record_id` BIGINT NOT NULL,
    `brand_id` INT NULL,
    `card_template_id` INT NULL,
    `card_batch_no` VARCHAR(255) NULL,
    `generated_number` INT NULL,
    `left_number` INT NULL,
    `create_at` DATETIME NULL,
    `create_by` VARCHAR(255) NULL,
    PRIMARY KEY (`card_batch_no_record_id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- CardTier
CREATE TABLE IF NOT EXISTS `mmp_card_tier` (
    `card_no` BIGINT NOT NULL,
    `tier_value` INT NULL,
    `tier_name` VARCHAR(255) NULL,
    `tier_start_date` DATETIME NULL,
    `tier_end_date` DATETIME NULL,
    `tier_accepted` INT NULL,
    `tier_accepted_date` DATETIME NULL,
    `qual_period_end_date` DATETIME NULL,
    `status` INT NULL,
    `update_at` DATETIME NULL,
    PRIMARY KEY (`card_no`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- CardTierRecord
CREATE TABLE IF NOT EXISTS `mmp_card_tier_record` (
    `card_tier_record_id` BIGINT NOT NULL,
    `card_no` BIGINT NULL,
    `pre_tier_value` INT NULL,
    `pre_tier_name` VARCHAR(255) NULL,
    `next_tier_value` INT NULL,
    `next_tier_name` VARCHAR(255) NULL,
    `remark` VARCHAR(255) NULL,
    `tier_end_date` DATETIME NULL,
    `tier_start_date` DATETIME NULL,
    `change_type` INT NULL,
    `operation_type` VARCHAR(255) NULL,
    `operation_type_name` VARCHAR(255) NULL,
    `operation_object_id` VARCHAR(255) NULL,
    `create_at` DATETIME NULL,
    PRIMARY KEY (`card_tier_record_id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- CardType
CREATE TABLE IF NOT EXISTS `mmp_card_type` (
    `card_type` VARCHAR(255) NOT NULL,
    `card_type_name` VARCHAR(255) NULL,
    `card_type_enabled` INT NULL,
    `created_at` DATETIME NULL,
    `update_at` DATETIME NULL,
    `cardnum_prefix` VARCHAR(255) NULL,
    PRIMARY KEY (`card_type`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- CardTypeSeg
CREATE TABLE IF NOT EXISTS `mmp_card_type_seg` (
    `card_type` VARCHAR(255) NOT NULL,
    `segment_no` INT NOT NULL,
    `created_at` DATETIME NULL,
    PRIMARY KEY (`card_type`, `segment_no`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- CardTypeTier
CREATE TABLE IF NOT EXISTS `mmp_card_type_tier` (
    `card_type` VARCHAR(255) NOT NULL,
    `tier_name` VARCHAR(255) NOT NULL,
    `created_at` DATETIME NULL,
    PRIMARY KEY (`card_type`, `tier_name`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- CheckFileLog
CREATE TABLE IF NOT EXISTS `mmp_check_file_log` (
    `check_file_log_id` BIGINT NOT NULL,
    PRIMARY KEY (`check_file_log_id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- ConfigAccount
CREATE TABLE IF NOT EXISTS `mmp_config_account` (
    `config_account_id` BIGINT NOT NULL,
    `account_id` INT NULL,
    `account_value` INT NULL,
    `campaign_code` VARCHAR(255) NULL,
    `campaign_id` VARCHAR(255) NULL,
    `campaign_start_date` DATETIME NULL,
    `campaign_end_date` DATETIME NULL,
    `enrollment` VARCHAR(255) NULL,
    `mmp` VARCHAR(255) NULL,
    `offer_id` VARCHAR(255) NULL,
    `offer_number` VARCHAR(255) NULL,
    `offer_type` VARCHAR(255) NULL,
    `create_at` DATETIME NULL,
    `update_at` DATETIME NULL,
    PRIMARY KEY (`config_account_id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- ConfigSegment
CREATE TABLE IF NOT EXISTS `mmp_config_segment` (
    `config_segment_id` BIGINT NOT NULL,
    `business_type` VARCHAR(255) NULL,
    `description` VARCHAR(255) NULL,
    `segment_no` INT NULL,
    `type` VARCHAR(255) NULL,
    `type_name` VARCHAR(255) NULL,
    `create_at` DATETIME NULL,
    `update_at` DATETIME NULL,
    PRIMARY KEY (`config_segment_id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- CouponRecord
CREATE TABLE IF NOT EXISTS `mmp_coupon_record` (
    `coupon_record_id` BIGINT NOT NULL,
    `activity_id` BIGINT NULL,
    `activity_record_id` BIGINT NULL,
    `order_type` INT NULL,
    `order_no` BIGINT NULL,
    `coupon_name` VARCHAR(255) NULL,
    `status` INT NULL,
    `message` TEXT NULL,
    `keycode` VARCHAR(255) NULL,
    `coupon_code` VARCHAR(255) NULL,
    `retry_count` INT NULL,
    `create_at` DATETIME NULL,
    `create_by` VARCHAR(255) NULL,
    PRIMARY KEY (`coupon_record_id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- Dict
CREATE TABLE IF NOT EXISTS `mmp_dict` (
    `dict_id` INT NOT NULL AUTO_INCREMENT,
    `code` VARCHAR(255) NULL,
    PRIMARY KEY (`dict_id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- DictItem
CREATE TABLE IF NOT EXISTS `mmp_dict_item` (
    `dict_item_id` INT NOT NULL AUTO_INCREMENT,
    `dict_id` INT NULL,
    `item_key` VARCHAR(255) NULL,
    `item_value` VARCHAR(255) NULL,
    `create_at` DATETIME NULL,
    `create_by` VARCHAR(255) NULL,
    `update_at` DATETIME NULL,
    `update_by` VARCHAR(255) NULL,
    PRIMARY KEY (`dict_item_id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- ExpiredPointDayReport
CREATE TABLE IF NOT EXISTS `mmp_expire_point_day_report` (
    `id` BIGINT NOT NULL,
    `add_point_expire` BIGINT NULL,
    `reduce_point_expire` BIGINT NULL,
    `report_date` DATETIME NULL,
    `expire_date` DATETIME NULL,
    `create_at` DATETIME NULL,
    PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- ExpirePointReport
CREATE TABLE IF NOT EXISTS `mmp_expire_point_report` (
    `id` BIGINT NOT NULL,
    `expire_date` DATETIME NULL,
    `total_expire_points` BIGINT NULL,
    `create_at` DATETIME NULL,
    PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- KmsRecord
CREATE TABLE IF NOT EXISTS `mmp_kms_record` (
    `record_id` BIGINT NOT NULL,
    `order_no` VARCHAR(255) NULL,
    `order_type` INT NULL,
    `retry_count` INT NULL,
    `status` INT NULL,
    `create_at` DATETIME NULL,
    `update_at` DATETIME NULL,
    PRIMARY KEY (`record_id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- MemberActionLog
CREATE TABLE IF NOT EXISTS `mmp_member_action_log` (
    `member_action_log_id` BIGINT NOT NULL,
    `member_id` BIGINT NULL,
    `session_id` VARCHAR(255) NULL,
    `action_ip` VARCHAR(255) NULL,
    `action_ua` TEXT NULL,
    `action_referer` TEXT NULL,
    `action_type` INT NULL,
    `action_before` TEXT NULL,
    `action_after` TEXT NULL,
    `remark` VARCHAR(255) NULL,
    `create_at` DATETIME NULL,
    PRIMARY KEY (`member_action_log_id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- MemberAppUser
CREATE TABLE IF NOT EXISTS `mmp_member_app_user` (
    `member_app_user_id` BIGINT NOT NULL,
    `brand_id` BIGINT NULL,
    `channel_id` INT NULL,
    `channel_app_id` INT NULL,
    `bind_type` VARCHAR(255) NULL,
    `member_id` BIGINT NULL,
    `platform_app_user_id` VARCHAR(255) NULL,
    `app_user_id` VARCHAR(255) NULL,
    `bind_status` INT NULL,
    `bind_date` DATETIME NULL,
    `unbind_date` DATETIME NULL,
    `unbind_reason` VARCHAR(255) NULL,
    `update_at` DATETIME NULL,
    `update_by` VARCHAR(255) NULL,
    PRIMARY KEY (`member_app_user_id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- MemberCardRelation
CREATE TABLE IF NOT EXISTS `mmp_member_card_relation` (
    `card_no` BIGINT NULL,
    `member_id` BIGINT NULL,
    `create_at` DATETIME NULL
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- MemberExtend
CREATE TABLE IF NOT EXISTS `mmp_member_extend` (
    `member_id` BIGINT NOT NULL,
    `zip_code` VARCHAR(255) NULL,
    `country` VARCHAR(255) NULL,
    `province` VARCHAR(255) NULL,
    `city` VARCHAR(255) NULL,
    `address_line` VARCHAR(255) NULL,
    `address_line2` VARCHAR(255) NULL,
    `address_line3` VARCHAR(255) NULL,
    `personal_income` VARCHAR(255) NULL,
    `household_income` VARCHAR(255) NULL,
    `marital_status` VARCHAR(255) NULL,
    `child_num` VARCHAR(255) NULL,
    `receive_promotion_flag` VARCHAR(255) NULL,
    `intern_mail_flag` VARCHAR(255) NULL,
    `intern_email_flag` VARCHAR(255) NULL,
    `intern_sms_flag` VARCHAR(255) NULL,
    `privacy_agree_flag` VARCHAR(255) NULL,
    `agree` VARCHAR(255) NULL,
    `skin_type` VARCHAR(255) NULL,
    `sub_club` VARCHAR(255) NULL,
    `weibo_name` VARCHAR(255) NULL,
    `renren_name` VARCHAR(255) NULL,
    `tmall_name` VARCHAR(255) NULL,
    `alipay_name` VARCHAR(255) NULL,
    `create_at` DATETIME NULL,
    `update_at` DATETIME NULL,
    PRIMARY KEY (`member_id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- MemberInfo
CREATE TABLE IF NOT EXISTS `mmp_member_info` (
    `member_id` BIGINT NOT NULL,
    `wuid` VARCHAR(255) NULL,
    `first_name` VARCHAR(255) NULL,
    `last_name` VARCHAR(255) NULL,
    `mobile_no` VARCHAR(255) NULL,
    `email` VARCHAR(255) NULL,
    `personal_title` VARCHAR(255) NULL,
    `gender` INT NULL,
    `birthday` DATETIME NULL,
    `join_date` DATETIME NULL,
    `brand_id` INT NULL,
    `channel_id` INT NULL,
    `employee_flag` VARCHAR(255) NULL,
    `employee_no` VARCHAR(255) NULL,
    `member_type` INT NULL,
    `member_status` INT NULL,
    PRIMARY KEY (`member_id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- MemberPrivacy
CREATE TABLE IF NOT EXISTS `mmp_member_privacy` (
    `member_privacy_id` BIGINT NOT NULL,
    `brand_id` INT NULL,
    `channel_id` INT NULL,
    `channel_app_id` INT NULL,
    `member_id` BIGINT NULL,
    `app_user_id` VARCHAR(255) NULL,
    `comm_privacy_policy_id` INT NULL,
    `version` VARCHAR(255) NULL,
    `create_at` DATETIME NULL,
    `create_by` VARCHAR(255) NULL,
    `update_at` DATETIME NULL,
    `update_by` VARCHAR(255) NULL,
    PRIMARY KEY (`member_privacy_id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- OpenCardOrderinfo
CREATE TABLE IF NOT EXISTS `mmp_open_card_orderinfo` (
    `open_card_orderinfo_id` BIGINT NOT NULL,
    `card_coupon_template_id` INT NULL,
    `brand_id` INT NULL,
    `brand_code` VARCHAR(255) NULL,
    `channel_id` INT NULL,
    `channel_app_id` INT NULL,
    `member_id` BIGINT NULL,
    `card_no` BIGINT NULL,
    `card_type` INT NULL,
    `activate_status` INT NULL,
    `coupon_status` INT NULL,
    `password_status` INT NULL,
    `kms_status` INT NULL,
    `segment_status` INT NULL,
    `account_status` INT NULL,
    `callback_status` INT NULL,
    `item_code` VARCHAR(255) NULL,
    `card_callback_url` VARCHAR(255) NULL,
    `card_status_callback_url` VARCHAR(255) NULL,
    `app_user_id` VARCHAR(255) NULL,
    `emp_no` VARCHAR(255) NULL,
    `expires_status` INT NULL,
    `mall_code` VARCHAR(255) NULL,
    `store_id` VARCHAR(255) NULL,
    `out_trade_no` VARCHAR(255) NULL,
    `pay_time` DATETIME NULL,
    `total_amount` VARCHAR(255) NULL,
    `pay_channel` VARCHAR(255) NULL,
    `pay_type` VARCHAR(255) NULL,
    `create_at` DATETIME NULL,
    `create_by` VARCHAR(255) NULL,
    PRIMARY KEY (`open_card_orderinfo_id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- OpenCardRel
CREATE TABLE IF NOT EXISTS `mmp_open_card_rel` (
    `out_trade_no` VARCHAR(255) NOT NULL,
    `card_no` BIGINT NULL,
    PRIMARY KEY (`out_trade_no`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- Order
CREATE TABLE IF NOT EXISTS `mmp_order` (
    `order_num` VARCHAR(255) NOT NULL,
    `organization_name` VARCHAR(255) NULL,
    `loyalty_program_name` VARCHAR(255) NULL,
    `organization_name_for_member` VARCHAR(255) NULL,
    `member_number` VARCHAR(255) NULL,
    `member_program_name` VARCHAR(255) NULL,
    `external_integration_id_from_website` VARCHAR(255) NULL,
    `comments` VARCHAR(255) NULL,
    `tax_exempt_flag` VARCHAR(255) NULL,
    `total_amount` VARCHAR(255) NULL,
    `total_staff_discount_amount` VARCHAR(255) NULL,
    `customer_order_date` DATETIME NULL,
    `business_order_date` DATETIME NULL,
    `store_id` VARCHAR(255) NULL,
    `store_name` VARCHAR(255) NULL,
    `erp_order_number` VARCHAR(255) NULL,
    `customer_order_number` VARCHAR(255) NULL,
    `pos_number` VARCHAR(255) NULL,
    `cashier_number` VARCHAR(255) NULL,
    `seller_number` VARCHAR(255) NULL,
    `card_number` VARCHAR(255) NULL,
    `points_earned` INT NULL,
    `bonus_points_earned` INT NULL,
    `points_redeemed` INT NULL,
    `order_number_for_conversion` VARCHAR(255) NULL,
    `amount_of_redemption` DECIMAL(18,2) NULL,
    `total_staff_discount_amount2` INT NULL,
    `invoice_number` VARCHAR(255) NULL,
    `alternate_member_identification` VARCHAR(255) NULL,
    `external_transaction_key` VARCHAR(255) NULL,
    `void_external_transation_key` VARCHAR(255) NULL,
    `create_at` DATETIME NULL,
    PRIMARY KEY (`order_num`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- OrderCheckErrorLog
CREATE TABLE IF NOT EXISTS `mmp_order_check_error_log` (
    `error_log_id` BIGINT NOT NULL,
    `order_num` VARCHAR(255) NULL,
    `global_id` VARCHAR(255) NULL,
    `card_no` VARCHAR(255) NULL,
    `store_id` VARCHAR(255) NULL,
    `pos_id` VARCHAR(255) NULL,
    `trans_id` VARCHAR(255) NULL,
    `order_time` DATETIME NULL,
    `transaction_amount` DECIMAL(18,2) NULL,
    `order_type` INT NULL,
    `points_earned` INT NULL,
    `bonus_points_earned` INT NULL,
    `points_redeemed` INT NULL,
    `check_status` INT NULL,
    `handle_status` INT NULL,
    `remark` VARCHAR(255) NULL,
    `create_at` DATETIME NULL,
    `update_at` DATETIME NULL,
    PRIMARY KEY (`error_log_id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- OrderCheckFileLog
CREATE TABLE IF NOT EXISTS `mmp_order_check_file_log` (
    `file_id` BIGINT NOT NULL,
    `file_name` VARCHAR(255) NULL,
    `check_status` INT NULL,
    `create_at` DATETIME NULL,
    `update_at` DATETIME NULL,
    PRIMARY KEY (`file_id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- OrderItem
CREATE TABLE IF NOT EXISTS `mmp_order_item` (
    `order_item_id` BIGINT NOT NULL,
    PRIMARY KEY (`order_item_id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- OrderItemPromotion
CREATE TABLE IF NOT EXISTS `mmp_order_item_promotion` (
    `id` BIGINT NOT NULL,
    `order_num` VARCHAR(255) NULL,
    `card_no` VARCHAR(255) NULL,
    `customer_order_date` DATETIME NULL,
    `store_id` VARCHAR(255) NULL,
    `pos_number` VARCHAR(255) NULL,
    `customer_order_number` VARCHAR(255) NULL,
    `erp_order_number` VARCHAR(255) NULL,
    `organization_name` VARCHAR(255) NULL,
    `order_line_number` INT NULL,
    `type` VARCHAR(255) NULL,
    `promotion_id` VARCHAR(255) NULL,
    `order_number_for_conversion` VARCHAR(255) NULL,
    `promotion_point` INT NULL,
    `create_at` DATETIME NULL,
    PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- OrderPayment
CREATE TABLE IF NOT EXISTS `mmp_order_payment` (
    `order_payment_id` BIGINT NOT NULL,
    PRIMARY KEY (`order_payment_id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- PointActivity
CREATE TABLE IF NOT EXISTS `mmp_point_activity` (
    `point_activity_id` BIGINT NOT NULL,
    `name` VARCHAR(255) NULL,
    `status` INT NULL,
    PRIMARY KEY (`point_activity_id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- Product
CREATE TABLE IF NOT EXISTS `mmp_product` (
    `product_sku` VARCHAR(255) NOT NULL,
    PRIMARY KEY (`product_sku`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- ProductPointAdjust
CREATE TABLE IF NOT EXISTS `mmp_product_point_adjust` (
    `product_point_adjust_id` BIGINT NOT NULL,
    `card_no` VARCHAR(255) NULL,
    `product_name` VARCHAR(255) NULL,
    `store_id` VARCHAR(255) NULL,
    `num_of_point` VARCHAR(255) NULL,
    `type_code` VARCHAR(255) NULL,
    `txn_channel` VARCHAR(255) NULL,
    `business_date` DATETIME NULL,
    PRIMARY KEY (`product_point_adjust_id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- Promotion
CREATE TABLE IF NOT EXISTS `mmp_promotion` (
    `promotion_id` VARCHAR(255) NOT NULL,
    PRIMARY KEY (`promotion_id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- Segment
CREATE TABLE IF NOT EXISTS `mmp_segment` (
    `brand_segment_id` INT NOT NULL AUTO_INCREMENT,
    `brand_id` INT NULL,
    `segment_no` INT NULL,
    `segment_name` VARCHAR(255) NULL,
    `remark` VARCHAR(255) NULL,
    `status` INT NULL,
    `business_type_code` VARCHAR(255) NULL,
    `effect_scope` INT NULL,
    `create_at` DATETIME NULL,
    `create_by` VARCHAR(255) NULL,
    `update_at` DATETIME NULL,
    `update_by` VARCHAR(255) NULL,
    PRIMARY KEY (`brand_segment_id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- Store
CREATE TABLE IF NOT EXISTS `mmp_store` (
    `store_id` VARCHAR(255) NOT NULL,
    PRIMARY KEY (`store_id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- StoreNormalDayReport
CREATE TABLE IF NOT EXISTS `mmp_store_normal_day_report` (
    `id` BIGINT NOT NULL,
    `report_date` DATETIME NULL,
    `store_id` INT NULL,
    `total_add_points` INT NULL,
    `total_reduce_points` INT NULL,
    `create_at` DATETIME NULL,
    PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- WaitingPointMonthReport
CREATE TABLE IF NOT EXISTS `mmp_waiting_point_month_report` (
    `id` BIGINT NOT NULL,
    `report_date` DATETIME NULL,
    `total_waiting_month_add_points` BIGINT NULL,
    `total_waiting_month_reduce_points` BIGINT NULL,
    `record_count` BIGINT NULL,
    `create_at` DATETIME NULL,
    PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- WaitingPointTotalReport
CREATE TABLE IF NOT EXISTS `mmp_waiting_point_total_report` (
    `id` BIGINT NOT NULL,
    `report_date` DATETIME NULL,
    `total_waiting_day_add_points` BIGINT NULL,
    `total_waiting_day_reduce_points` BIGINT NULL,
    `record_count` BIGINT NULL,
    `create_at` DATETIME NULL,
    PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- WaitingPointWeekReport
CREATE TABLE IF NOT EXISTS `mmp_waiting_point_week_report` (
    `id` BIGINT NOT NULL,
    `report_date` DATETIME NULL,
    `total_waiting_week_add_points` BIGINT NULL,
    `total_waiting_week_reduce_points` BIGINT NULL,
    `record_count` BIGINT NULL,
    `create_at` DATETIME NULL,
    PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- WaitingPointYearReport
CREATE TABLE IF NOT EXISTS `mmp_waiting_point_year_report` (
    `id` BIGINT NOT NULL,
    `report_date` DATETIME NULL,
    `total_waiting_year_add_points` BIGINT NULL,
    `total_waiting_year_reduce_points` BIGINT NULL,
    `record_count` BIGINT NULL,
    `create_at` DATETIME NULL,
    PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
