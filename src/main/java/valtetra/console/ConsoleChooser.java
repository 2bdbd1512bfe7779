/*
 * Shows a numbered list on the console and keeps asking until the user enters a valid 1-based
 * index, then returns the matching entry. The constructor prints the title and the short
 * descriptions straight away, so creating a chooser already writes to standard output. getChoice
 * reads input through ConsoleHelper.
 */
package valtetra.console;

import java.util.List;

public class ConsoleChooser<T> {
	private List<T> lstEntry;

	private IChoiceDescription<T> description;

	public ConsoleChooser(List<T> lstEntry, IChoiceDescription<T> description) {
		super();
		this.lstEntry = lstEntry;
		this.description = description;

		System.out.println(description.getTitle());
		for (int i = 0; i < lstEntry.size(); i++) {
			System.out.println(description.getShortDescription(i, lstEntry.get(i)));
		}
	}

	public T getChoice() {
		while (true) {
			String range = "(1-" + lstEntry.size() + ")";
			String str = ConsoleHelper.request("Please enter the index of the line to choose: " + range);
			try {
				int index = Integer.parseInt(str);

				// Input is 1-based: for a 3-entry list, "2" maps to lstEntry.get(1), while "0" or
				// "4" prints the range message and the loop asks again.
				if (index > 0 && index <= lstEntry.size()) {
					T item = lstEntry.get(index - 1);

					System.out.println("You choose " + description.getLongDescription(index - 1, item));
					return item;
				} else {
					System.out.println("The index is not in the range " + range);
				}
			} catch (NumberFormatException e) {
				System.out.println("The value entered must be a number");
			}
		}
	}
}
