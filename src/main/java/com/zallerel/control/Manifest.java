package com.zallerel.control;

/**
 * Holds the custom permission name string for remote push messages.
 */
public final class Manifest {
    public final static class permission {
        /**
         * Permission to receive remote push notifications
         */
        public final static String C2D_MESSAGE="com.zallerel.control.permission.C2D_MESSAGE";
    }
}
