/*
 * Single-method id source, so a lambda or method reference can implement it.
 */
package cn.lorrevo.mmp.common.id;

/**
 * id生成器
 */
public interface IdGenerator {

    Object getId();
}
