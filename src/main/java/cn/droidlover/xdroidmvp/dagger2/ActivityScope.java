/*
 * Runtime-retained Dagger scope for bindings that should share one instance per scoped component.
 */
package cn.droidlover.xdroidmvp.dagger2;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface ActivityScope {
}
