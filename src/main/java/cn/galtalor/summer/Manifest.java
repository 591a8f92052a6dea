/*
 * Holds custom permission names as string constants in a nested permission class, so code can
 * refer to each one by field instead of retyping the literal.
 */
package cn.galtalor.summer;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE="cn.galtalor.summer.permission.C2D_MESSAGE";
        public static final String JPUSH_MESSAGE="cn.galtalor.summer.permission.JPUSH_MESSAGE";
        public static final String MESSAGE="cn.galtalor.summer.push.permission.MESSAGE";
        public static final String MIPUSH_RECEIVE="cn.galtalor.summer.permission.MIPUSH_RECEIVE";
    }
}
