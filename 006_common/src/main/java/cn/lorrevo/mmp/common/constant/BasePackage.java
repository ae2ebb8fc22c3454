/*
 * Holds package-name strings derived from one shared root, so the mapper package constants always
 * stay under that root.
 */
package cn.lorrevo.mmp.common.constant;

public class BasePackage {
    public final static String COMMON_LIB = "cn.lorrevo.mmp.common";
    public final static String MAPPER_PACKAGE = COMMON_LIB + ".base.mapper";
    public final static String MAPPER_CUSTOM_PACKAGE = COMMON_LIB + ".base.mapper_custom";
}
