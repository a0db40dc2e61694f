package jp.co.oblato.miteneGPS.api.param;

import com.prolificinteractive.materialcalendarview.l_2;

import vb.b_2;

public final class TemporaryRegistration {
    static {
        new TemporaryRegistration();
    }

    private TemporaryRegistration() {
    }

    public static final class Request {
        @b_2("mailAddress")
        private String mailAddress;

        public Request(String mailAddress) {
            // mailAddress is checked as non-null up front, which is what lets hashCode call
            // mailAddress.hashCode() without a null guard.
            l_2.y(mailAddress, "mailAddress");
            this.mailAddress = mailAddress;
        }

        @Override
        public final String toString() {
            return "Request(mailAddress=" + this.mailAddress + ')';
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Request)) {
                return false;
            }
            return l_2.p(this.mailAddress, ((Request) obj).mailAddress);
        }

        @Override
        public final int hashCode() {
            return this.mailAddress.hashCode();
        }
    }
}
