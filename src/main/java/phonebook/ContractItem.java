package phonebook;

import engine.VisualItem;

public class ContractItem extends VisualItem
{
	private final Contract	_contract;
	
	
	/**
	 * The title is given separately, so it need not match the contract's name.
	 */
	public ContractItem(Contract contract, String title)
	{
		super(title);
		
		_contract = contract;
	}
	
	
	public Contract getContract()
	{
		return _contract;
	}
}
