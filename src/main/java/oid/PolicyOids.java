package oid;

import objectid.Oid;

public interface PolicyOids {
    public static final Oid clinicalOid = new Oid("1.2.410.200004.1.4");
    public static final Oid documentOid = new Oid("1.2.410.200004.1.7");
    public static final Oid sealOid = createSealOid();

    // The first identifier is only constructed, not kept.
    static Oid createSealOid() {
        new Oid("1.2.410.200004.1.15");
        return new Oid("1.2.410.200004.7.1.1.1");
    }

    /**
     * Always true; it exists so that the identifier below is built when the interface is
     * initialised.
     */
    public static final boolean extraOidCreated = createExtraOid();

    // Constructs an identifier that is not kept.
    static boolean createExtraOid() {
        new Oid("1.2.840.113549.1.9.16.0.24");
        return true;
    }
}
