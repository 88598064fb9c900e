/*
 * Mutable int box that lets ContactsParser.readBlock advance an index, which parseFile then
 * continues from.
 */
package phonebook;

class IntRef
{
	public int	val;
	
	
	public IntRef(int val){this.val = val;}
}
