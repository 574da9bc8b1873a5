// Stands in for the missing persistence platform: converts values between the types of views,
// entities and query parameters.
package org.selrodor.dsl.platform.converter;

public interface Converter {

    /** The value as an instance of targetType (null stays null; an instance is returned as is). */
    <T> T convert(Object value, Class<T> targetType);
}
