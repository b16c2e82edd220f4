package nortatia.com.View.Main;

/**
 * Archive callback. The fatwa list arrives as a single String together with its category name.
 */
public interface ArchiveFatwaView {
	void showFtwasLis(String fatwaBeanList, String categoryName);
}
