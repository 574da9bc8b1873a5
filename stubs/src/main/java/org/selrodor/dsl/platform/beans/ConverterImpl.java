// Stands in for the missing persistence platform: the Converter bean, backed by Spring's default
// conversion service (numbers, dates, strings, enums ...).
package org.selrodor.dsl.platform.beans;

import org.selrodor.dsl.platform.converter.Converter;
import org.springframework.core.convert.ConversionService;
import org.springframework.core.convert.support.DefaultConversionService;
import org.springframework.stereotype.Component;
import org.springframework.util.ClassUtils;

@Component("converter")
public class ConverterImpl implements Converter {

    private final ConversionService conversionService = DefaultConversionService.getSharedInstance();

    @Override
    public <T> T convert(Object value, Class<T> targetType) {
        Class<?> boxed = ClassUtils.resolvePrimitiveIfNecessary(targetType);
        if (value == null || boxed.isInstance(value)) {
            @SuppressWarnings("unchecked")
            T same = (T) value;
            return same;
        }
        @SuppressWarnings("unchecked")
        T converted = (T) conversionService.convert(value, boxed);
        return converted;
    }
}
