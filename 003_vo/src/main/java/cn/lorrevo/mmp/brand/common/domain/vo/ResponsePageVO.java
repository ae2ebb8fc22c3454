/*
 * Holds one page of results: page number, page size, total record count, page count and the page's
 * items. The constructor derives the page count from total and pageSize, and the setters return
 * this for chaining.
 */
package cn.lorrevo.mmp.brand.common.domain.vo;

import java.util.List;

/**
 * @description 分页返回信息
 **/
public class ResponsePageVO<T> {
    /**
     * 当前页
     */
    private int pageNo;

    /**
     * 页大小
     */
    private int pageSize;

    /**
     * 页总数
     */
    private int pageCount;

    /**
     * 记录总数
     */
    private long total;

    /**
     * 页数据
     */
    private List<T> list;

    public ResponsePageVO(int pageNo, int pageSize, long total, List<T> list) {
        this.pageNo = pageNo;
        this.pageSize = pageSize;
        // Ceiling division: total 25, pageSize 10 gives 2 + 1 = 3, total 20 gives 2; pageSize 0
        // throws ArithmeticException.
        this.pageCount = (int) (total / pageSize + (total % pageSize == 0 ? 0 : 1));
        this.total = total;
        this.list = list;
    }

    /**
     * Recomputes the count from total and pageSize on each call instead of reading pageCount, so
     * later setTotal or setPageSize calls are reflected.
     */
    public long getPageCount() {
        return total / pageSize + (total % pageSize == 0 ? 0 : 1);
    }

    public int getPageNo() {
        return pageNo;
    }

    public int getPageSize() {
        return pageSize;
    }

    public long getTotal() {
        return total;
    }

    public List<T> getList() {
        return list;
    }

    public ResponsePageVO<T> setPageNo(int pageNo) {
        this.pageNo = pageNo;
        return this;
    }

    public ResponsePageVO<T> setPageSize(int pageSize) {
        this.pageSize = pageSize;
        return this;
    }

    public ResponsePageVO<T> setPageCount(int pageCount) {
        this.pageCount = pageCount;
        return this;
    }

    public ResponsePageVO<T> setTotal(long total) {
        this.total = total;
        return this;
    }

    public ResponsePageVO<T> setList(List<T> list) {
        this.list = list;
        return this;
    }
}
