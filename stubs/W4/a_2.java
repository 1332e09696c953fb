// Stand-in for profileinstaller's DiagnosticsCallback as writeProfile takes it (results through h2.d_2.e).
package W4;

public interface a_2 extends h2.d_2 {
}
