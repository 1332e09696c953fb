// Stand-in for the CameraX use case class a target config is made for.
package camera;

public final class TargetClass {
}
