/*
 * Empty public class with no fields, constructors or methods.
 */
package cn.galtalor.summer;

public class DataBindingInfo {
}
