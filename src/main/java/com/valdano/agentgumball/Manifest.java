/*
 * Holds the custom C2D message permission name as a string constant.
 */
package com.valdano.agentgumball;

public final class Manifest {

    public static final class permission {
        public static final String C2D_MESSAGE = "com.valdano.agentgumball.permission.C2D_MESSAGE";
    }
}
