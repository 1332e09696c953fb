/*
 * Car session type that adds nothing to PttSessionBase; all behaviour is inherited.
 */
package app.audio;

import androidx.car.app.PttSessionBase;

public final class PttCarSession extends PttSessionBase {}
