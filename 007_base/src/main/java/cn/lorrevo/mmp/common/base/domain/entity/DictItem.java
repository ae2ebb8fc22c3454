/*
 * Maps one row of the mmp_dict_item table for the tk.mybatis mapper. Each row holds a key/value
 * pair plus creation and update audit fields. Lombok generates accessors, equals, hashCode,
 * toString, both constructors and a builder, and setters return the instance so calls can be
 * chained.
 */
package cn.lorrevo.mmp.common.base.domain.entity;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Id;
import javax.persistence.Table;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;
import lombok.experimental.Accessors;
import tk.mybatis.mapper.annotation.KeySql;

@Data
@Accessors(chain = true)
@AllArgsConstructor
@NoArgsConstructor
@Builder
@Table(name = "mmp_dict_item")
public class DictItem implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * The database assigns this key on insert, and useGeneratedKeys makes the mapper read it back
	 * into this field, so it stays null until the row is saved.
	 */
	@Id
	@KeySql(useGeneratedKeys = true)
	private Integer dictItemId;

    private Integer dictId;

	/**
	 * Dict item key
	 */
	@Getter
	@Setter
	private String itemKey;

	/**
	 * Value of item key
	 */
	@Getter
	@Setter
	private String itemValue;

	/**
	 * Create Time
	 */
	@Getter
	@ToString.Include
	private Date createAt;

	/**
	 * Create User
	 */
	@Getter
	@ToString.Include
	private String createBy;

	/**
	 * Update Time
	 */
	@Getter
	@ToString.Include
	private Date updateAt;

	/**
	 * Update User
	 */
	@Getter
	@ToString.Include
	private String updateBy;
}
