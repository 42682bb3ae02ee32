package uibk.mtk.lang;

/* *
 * Marks the objects a MathPanel can draw.
 */
public interface Drawable {
}
