/*
 * Describes a points adjustment: amounts of normal and employee points to add and to subtract,
 * plus a flag allowing the result to go negative. Callers use the four-argument constructor for
 * the usual case, which fixes the flag to false, or the five-argument one to set it explicitly.
 * Setters then allow chained changes. Equality and hashing cover all five fields, the boolean
 * included, so two requests that differ only in the flag are distinct.
 */
package cn.lorrevo.mmp.common.base.domain.dto.Acount;

public class PointAccDTO {

    /**
     * 添加普通积分
     */
    private Integer addNormalPoint;

    /**
     * 减少普通积分
     */
    private Integer subNormalPoint;

    /**
     * 添加员工积分
     */
    private Integer addEmployeePoint;

    /**
     * 减少员工积分
     */
    private Integer subEmployeePoint;

    /**
     * 是否可以添加或扣点为负数
     */
    private boolean canExceed;

    /**
     * Delegates to the full constructor with canExceed set to false, so both constructors go
     * through the same assignments.
     */
    public PointAccDTO(Integer addNormalPoint, Integer subNormalPoint, Integer addEmployeePoint, Integer subEmployeePoint) {
        this(addNormalPoint, subNormalPoint, addEmployeePoint, subEmployeePoint, false);
    }

    /**
     * Amounts are stored exactly as passed, null included. The add and sub values are kept side by
     * side rather than netted, e.g. add 10 and sub 3 stay 10 and 3.
     */
    public PointAccDTO(Integer addNormalPoint, Integer subNormalPoint, Integer addEmployeePoint, Integer subEmployeePoint, boolean canExceed) {
        this.addNormalPoint = addNormalPoint;
        this.subNormalPoint = subNormalPoint;
        this.addEmployeePoint = addEmployeePoint;
        this.subEmployeePoint = subEmployeePoint;
        this.canExceed = canExceed;
    }

    public Integer getAddNormalPoint() {
        return addNormalPoint;
    }

    public Integer getSubNormalPoint() {
        return subNormalPoint;
    }

    public Integer getAddEmployeePoint() {
        return addEmployeePoint;
    }

    public Integer getSubEmployeePoint() {
        return subEmployeePoint;
    }

    /**
     * The boolean getter uses the is prefix, so JavaBeans-style tools see a property named
     * canExceed.
     */
    public boolean isCanExceed() {
        return canExceed;
    }

    public PointAccDTO setAddNormalPoint(Integer addNormalPoint) {
        this.addNormalPoint = addNormalPoint;
        return this;
    }

    public PointAccDTO setSubNormalPoint(Integer subNormalPoint) {
        this.subNormalPoint = subNormalPoint;
        return this;
    }

    public PointAccDTO setAddEmployeePoint(Integer addEmployeePoint) {
        this.addEmployeePoint = addEmployeePoint;
        return this;
    }

    public PointAccDTO setSubEmployeePoint(Integer subEmployeePoint) {
        this.subEmployeePoint = subEmployeePoint;
        return this;
    }

    /**
     * Changing the flag after construction changes equals and hashCode, so do not call this while
     * the object is a key in a hash-based collection.
     */
    public PointAccDTO setCanExceed(boolean canExceed) {
        this.canExceed = canExceed;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof PointAccDTO)) return false;
        final PointAccDTO other = (PointAccDTO) o;
        if (!other.canEqual((Object) this)) return false;
        final Object this$addNormalPoint = this.getAddNormalPoint();
        final Object other$addNormalPoint = other.getAddNormalPoint();
        if (this$addNormalPoint == null ? other$addNormalPoint != null : !this$addNormalPoint.equals(other$addNormalPoint))
            return false;
        final Object this$subNormalPoint = this.getSubNormalPoint();
        final Object other$subNormalPoint = other.getSubNormalPoint();
        if (this$subNormalPoint == null ? other$subNormalPoint != null : !this$subNormalPoint.equals(other$subNormalPoint))
            return false;
        final Object this$addEmployeePoint = this.getAddEmployeePoint();
        final Object other$addEmployeePoint = other.getAddEmployeePoint();
        if (this$addEmployeePoint == null ? other$addEmployeePoint != null : !this$addEmployeePoint.equals(other$addEmployeePoint))
            return false;
        final Object this$subEmployeePoint = this.getSubEmployeePoint();
        final Object other$subEmployeePoint = other.getSubEmployeePoint();
        if (this$subEmployeePoint == null ? other$subEmployeePoint != null : !this$subEmployeePoint.equals(other$subEmployeePoint))
            return false;
        // The primitive flag is compared directly with != because it cannot be null.
        if (this.isCanExceed() != other.isCanExceed()) return false;
        return true;
    }

    protected boolean canEqual(Object other) {
        return other instanceof PointAccDTO;
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $addNormalPoint = this.getAddNormalPoint();
        result = result * PRIME + ($addNormalPoint == null ? 43 : $addNormalPoint.hashCode());
        final Object $subNormalPoint = this.getSubNormalPoint();
        result = result * PRIME + ($subNormalPoint == null ? 43 : $subNormalPoint.hashCode());
        final Object $addEmployeePoint = this.getAddEmployeePoint();
        result = result * PRIME + ($addEmployeePoint == null ? 43 : $addEmployeePoint.hashCode());
        final Object $subEmployeePoint = this.getSubEmployeePoint();
        result = result * PRIME + ($subEmployeePoint == null ? 43 : $subEmployeePoint.hashCode());
        // The boolean contributes 79 for true and 97 for false instead of a null marker. With all
        // four amounts null and canExceed false, the result runs 102, 6061, 357642, 21100921, then
        // 1244954436.
        result = result * PRIME + (this.isCanExceed() ? 79 : 97);
        return result;
    }

    @Override
    public String toString() {
        return "PointAccDTO(addNormalPoint=" + this.getAddNormalPoint() + ", subNormalPoint=" + this.getSubNormalPoint() + ", addEmployeePoint=" + this.getAddEmployeePoint() + ", subEmployeePoint=" + this.getSubEmployeePoint() + ", canExceed=" + this.isCanExceed() + ")";
    }
}
