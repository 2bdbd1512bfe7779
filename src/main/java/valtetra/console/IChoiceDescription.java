/*
 * Supplies the title and per-item texts that ConsoleChooser prints; i is the zero-based list
 * index.
 */
package valtetra.console;

public interface IChoiceDescription<T> {
	public String getShortDescription(int i, T item);

	public String getLongDescription(int i, T item);

	public String getTitle();
}
