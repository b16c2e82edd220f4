package nortatia.com.View.Main;

/**
 * Archive callback. A picked category arrives as its id together with its name.
 */
public interface ArchiveFatwaView {
	void showFtwasLis(String categoryId, String categoryName);
}
