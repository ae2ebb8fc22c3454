/*
 * Row of mmp_dict holding a code string. Because of useGeneratedKeys, dictId is produced by the
 * database and copied back after an insert, so leave it null when inserting.
 */
package cn.lorrevo.mmp.common.base.domain.entity;

import java.io.Serializable;

import javax.persistence.Id;
import javax.persistence.Table;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.experimental.Accessors;
import tk.mybatis.mapper.annotation.KeySql;

/**
 * 字典
 */
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
@Accessors(chain = true)
@Table(name = "mmp_dict")
public class Dict implements Serializable {
    private static final long serialVersionUID = 1L;

    @Id
    @KeySql(useGeneratedKeys = true)
    private Integer dictId;

    private String code;
}
