/*
 * Holds one page of results with its number, size and total, deriving the page count by rounding
 * total / pageSize up.
 */
package cn.lorrevo.mmp.brand.domain.admin.vo;

import java.util.List;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.experimental.Accessors;

@Getter
@Setter
@NoArgsConstructor
@Accessors(chain = true)
/**
 * @className: ResponsePageVO
 */
public class ResponsePageVO<T> {
    private int pageNo;
    private int pageSize;
    private int pageCount;
    private long total;
    private List<T> data;

    public ResponsePageVO(int pageNo, int pageSize, long total, List<T> data) {
        this.pageNo = pageNo;
        this.pageSize = pageSize;
        // For total 21 and pageSize 10 this gives 2 + 1 = 3; a pageSize of 0 throws
        // ArithmeticException.
        this.pageCount = (int) (total / pageSize + (total % pageSize == 0 ? 0 : 1));
        this.total = total;
        this.data = data;
    }

    /**
     * Recomputes from total and pageSize rather than reading the stored field, so it follows later
     * setter calls; Lombok then generates no getter of its own.
     */
    public long getPageCount() {
        return total / pageSize + (total % pageSize == 0 ? 0 : 1);
    }
}
