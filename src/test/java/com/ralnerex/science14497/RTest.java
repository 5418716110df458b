/*
 * Reflects over every nested class of R and checks that each field's integer id shares its class's
 * upper 16 bits, that the top byte is 0x7f, and that ids are unique.
 */
package com.ralnerex.science14497;

import static org.junit.Assert.*;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;
import org.junit.Test;

public class RTest {

    @Test
    public void idsArePackagedTypedAndUnique() throws Exception {
        assertEquals(2131427356, R.layout.activity_main);
        Set<Integer> ids = new HashSet<>();
        Set<Integer> types = new HashSet<>();
        for (Class<?> type : R.class.getDeclaredClasses()) {
            Field[] fields = type.getDeclaredFields();
            assertTrue(type.getName(), fields.length > 0);
            // Unsigned shift keeps the top two bytes, so the first field sets the value its
            // siblings must match.
            int packageAndType = fields[0].getInt(null) >>> 16;
            assertEquals(type.getName(), 0x7f, packageAndType >>> 8);
            // A repeated value means two nested classes share a type byte.
            assertTrue(type.getName(), types.add(packageAndType));
            for (Field field : fields) {
                int id = field.getInt(null);
                assertEquals(field.toString(), packageAndType, id >>> 16);
                assertTrue(field.toString(), ids.add(id));
            }
        }
        // Requires exactly eight nested classes, each with a distinct type.
        assertEquals(8, types.size());
    }
}
