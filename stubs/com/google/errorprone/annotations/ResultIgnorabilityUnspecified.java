package com.google.errorprone.annotations;

/**
 * Stand-in for Error Prone's marker annotation, which its public annotations jar does not hold.
 */
public @interface ResultIgnorabilityUnspecified {
}
