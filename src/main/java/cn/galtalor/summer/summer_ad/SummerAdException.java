/*
 * Checked exception type that adds no fields or methods of its own to Exception.
 */
package cn.galtalor.summer.summer_ad;

public class SummerAdException extends Exception {
}
