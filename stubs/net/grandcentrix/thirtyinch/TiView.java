// Stand-in for ThirtyInch (served in no version): the marker interface of a presenter's view.
package net.grandcentrix.thirtyinch;

public interface TiView {
}
