package app.ui5

import java.lang.reflect.Field
import java.lang.reflect.Method

/**
 * Helpers that dig the Java [Field]/[Method] out of Kotlin reflection objects.
 */
internal object ReflectUtils {

    /**
     * Returns the Java [Field] backing the reflected property [field],
     * or null if it has none.
     */
    fun getJavaField(field: Kg.x_2): Field? {
        val propertyImpl = Ng.x0_2.c(field)
        // A missing impl gives null. Otherwise the value is cast to Field?, and any other type
        // throws ClassCastException.
        return if (propertyImpl != null) (propertyImpl.j as rg.i).value as Field? else null
    }

    /**
     * Returns the Java [Method] backing the reflected [function],
     * or null if its member is not a method.
     */
    fun getJavaMethod(function: Kg.g_2): Method? {
        val member = Ng.x0_2.a(function)?.k()?.b()
        // Any member that is not a Method yields null instead of throwing.
        return member as? Method
    }
}
