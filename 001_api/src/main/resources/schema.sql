CREATE TABLE IF NOT EXISTS mmp_segment (
    brand_segment_id INT AUTO_INCREMENT PRIMARY KEY,
    brand_id INT,
    segment_no INT,
    segment_name VARCHAR(100),
    status TINYINT,
    begin_date DATETIME,
    end_date DATETIME,
    business_type_code VARCHAR(50),
    remark VARCHAR(255),
    create_at DATETIME,
    create_by INT,
    update_at DATETIME,
    update_by INT
);
