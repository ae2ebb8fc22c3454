/*
 * Extends AccountCoreDTO with an account validity window; the generated equals and hashCode
 * compare the parent's fields as well as these two dates.
 */
package cn.lorrevo.mmp.common.base.domain.dto.Acount;

import com.fasterxml.jackson.annotation.JsonFormat;

import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

import org.springframework.format.annotation.DateTimeFormat;

@EqualsAndHashCode(callSuper = true)
@Data
@Accessors(chain = true)
public class AccountBaseDTO extends AccountCoreDTO{

    /**
     * Both dates use month/day/year, read and written in GMT+8 for JSON.
     */
    @JsonFormat(pattern = "MM/dd/yyyy", timezone = "GMT+8")
    @DateTimeFormat(pattern = "MM/dd/yyyy")
    private Date accountStartDate;

    @JsonFormat(pattern = "MM/dd/yyyy", timezone = "GMT+8")
    @DateTimeFormat(pattern = "MM/dd/yyyy")
    private Date accountEndDate;
}
