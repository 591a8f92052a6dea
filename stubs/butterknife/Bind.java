// Stand-in for ButterKnife 7's @Bind (butterknife 8.8.1, the version served, has only @BindView): the field
// annotation that one screen still carries. It does nothing at run time; the screen's generated *_ViewBinding
// class binds its views, as for every other screen.
package butterknife;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.FIELD)
public @interface Bind {
    int[] value();
}
