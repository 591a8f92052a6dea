/*
 * Fixed switches for test registration; every one reads false.
 */
package cn.galtalor.summer;

public class TestConfig {
    public final static boolean isTestRegister(){
        return false;
    }

    public static final boolean testRegisterBaseInfo = false;
    public static final boolean testRegisterSchoolInfo = false;
}
