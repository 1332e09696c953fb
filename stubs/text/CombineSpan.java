// Stand-in for Media3's HorizontalTextInVerticalContextSpan: marks text set horizontally in vertical text.
package text;

public final class CombineSpan {
}
