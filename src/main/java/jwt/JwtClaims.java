/*
 * Holds JWT claims in an insertion-ordered map copied from the constructor argument. getAudience
 * reads the aud claim as a list of strings and rejects other shapes with ParseException. toString
 * flattens the map first, turning Date values into whole seconds, aud into one string or a list,
 * and dropping null values, then passes the result to d_2.b. Equality and hashing follow the map
 * contents, and LinkedHashMap equality ignores entry order.
 */
package jwt;

import java.io.Serializable;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import kc.d_2;
import kc.i_2;

public final class JwtClaims implements Serializable {
	
    public static final int DEFAULT_VALUE = 0;

    public final LinkedHashMap claims = new LinkedHashMap();
    
    static {
        // Collects the seven registered claim names.
        HashSet name = new HashSet();
        name.add("iss");
        name.add("sub");
        name.add("aud");
        name.add("exp");
        name.add("nbf");
        name.add("iat");
        name.add("jti");
        Collections.unmodifiableSet(name);
    }

    
    public JwtClaims(HashMap hm) {
        // Entries are copied, so later changes to hm do not reach this object; a null hm throws.
        claims.putAll(hm);
    }    

    /**
     * Returns null when aud is absent; otherwise every element must be a String, so ["a","b"]
     * gives an unmodifiable [a, b] and ["a", 1] throws ParseException. A bare String aud is not a
     * List and also throws.
     */
    public final List getAudience() throws ParseException {
        String[] a = null;
        Object object = claims.get("aud");
        if (object == null) {
            a = null;
        } else {
            List list = null;
            try {
                list = (List) claims.get("aud");
            } catch (ClassCastException e) {
                throw new ParseException("The aud claim is not a list / JSON array", 0);
            }
            a = new String[list.size()];
            int i = 0;
            while (i < a.length) {
                try {
                    a[i] = (String) list.get(i);
                    ++i;
                    continue;
                } catch (ClassCastException e) {
                    throw new ParseException("The aud claim is not a list / JSON array of strings", 0);
                }
            }
        }
        if (a == null) {
            return null;
        }
        return Collections.unmodifiableList(Arrays.asList(a));
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof JwtClaims)) {
            return false;
        }
        JwtClaims jwtClaims = (JwtClaims)object;
        return Objects.equals(claims, jwtClaims.claims);
    }

    @Override
    public final int hashCode() {
        return Objects.hash(claims);
    }

    @Override
    public final String toString() {
        HashMap hashMap = new HashMap();
        for (Map.Entry entry : (Set<Map.Entry>) claims.entrySet()) {
            // Dates become epoch seconds with the milliseconds truncated, so 1500 ms becomes 1.
            // This check runs before the aud branch, so a Date aud is converted too.
            if (entry.getValue() instanceof Date) {
                long l = ((Date)entry.getValue()).getTime() / 1000L;
                hashMap.put(entry.getKey(), l);
                continue;
            }
            if ("aud".equals(entry.getKey())) {
                List list;
                Object object = this.claims.get("aud");
                // A plain String aud is taken here because getAudience would reject it as not
                // being a list.
                if (object instanceof String) {
                    list = Collections.singletonList((String)object);
                } else {
                    try {
                        List list2 = this.getAudience();
                        list =  list2 != null ? list2 : Collections.emptyList();
                    }
                    catch (ParseException parseException) {
                        list = Collections.emptyList();
                    }
                }
                // An absent, empty or unreadable aud is left out; one entry is written as a bare
                // string, and two or more as a copied list.
                if (list == null || list.isEmpty()) continue;
                if (list.size() == 1) {
                    hashMap.put("aud", list.get(0));
                    continue;
                }
                ArrayList arrayList = new ArrayList();
                arrayList.addAll(list);
                hashMap.put("aud", arrayList);
                continue;
            }
            // Null values under other keys are dropped, not written.
            if (entry.getValue() == null) continue;
            hashMap.put(entry.getKey(), entry.getValue());
        }
        int defaultValue = d_2.c;
        return d_2.b(hashMap, i_2.a);
    }
}
