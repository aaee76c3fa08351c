// Stand-in for MaterialShowcaseView's Shape (not served): the outline drawn around the target.
package uk.co.deanwild.materialshowcaseview.shape;

public interface Shape {
}
