package app.audio;

import androidx.car.app.B_2;

/**
 * Declares no members of its own; all behaviour is inherited.
 */
public final class PttCarSession extends B_2 {}
