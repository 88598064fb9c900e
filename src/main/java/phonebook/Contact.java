/*
 * Phone-book entry built from a full name and one or more raw numbers. Most constructors split the
 * name with parseName into a last name, a first name and an optional prefix. getFullName and
 * getNameVeriations join these parts back together in fixed orders. getCleanNumbers maps the
 * stored numbers through PhoneBook.getCleanNumber.
 */
package phonebook;

import engine.utils.StringVector;

public class Contact
{
	///////////////////////////////////////////
	/////////////    CONSTANTS    /////////////
	///////////////////////////////////////////
	
	private static final String	SPECIAL_WORDS = "בן,בר";
	private static final String	PREFIX_WORDS = "הרב";
	
	
	///////////////////////////////////////////
	//////////    public MEMBERS    ///////////
	///////////////////////////////////////////
	
	public String		firstName;	// firstName is the rest of the name after the last name
	public String		lastName;
	/**
	 * Stays null unless parseName finds a prefix word or the four-argument constructor sets it.
	 */
	public String		prefix = null;
	public StringVector	numbers = new StringVector(2, 1);
	
	
	///////////////////////////////////////////
	//////////    FREIND METHODS    ///////////
	///////////////////////////////////////////
	
	public Contact(String fullName, String number)
	{
		parseName(fullName);
		numbers.addElement(number);
	}
	
	
	public Contact(String fullName, String []numbers)
	{
		parseName(fullName);
		this.numbers.addRange(numbers);
	}
	
	
	/**
	 * Copies the elements, so the caller can clear or reuse numbers afterward, as parseFile does.
	 */
	public Contact(String fullName, StringVector numbers)
	{
		parseName(fullName);
		
		for(int i = 0; i < numbers.size(); ++i)
			this.numbers.addElement(numbers.elementAt(i));
	}
	
	
	/**
	 * Skips parsing: the parts are stored as given, and prefix may be null.
	 */
	public Contact(String firstName, String lastName, String prefix, String number)
	{
		this.firstName = firstName;
		this.lastName = lastName;
		this.prefix = prefix;
		numbers.addElement(number);
	}
	
	
	///////////////////////////////////////////
	/////////    public METHODS    ////////////
	///////////////////////////////////////////
	
	public String getFullName()
	{
		// The last name comes before the first name, after the prefix when there is one.
		if(prefix != null)
			return prefix + ' ' + lastName + ' ' + firstName;
		else
			return lastName + ' ' + firstName;
	}
	
	
	/**
	 * The result has the same order and length as numbers.
	 */
	public String [] getCleanNumbers()
	{
		String	[]rv = new String[numbers.size()];
		
		for(int i = 0; i < rv.length; ++i)
			rv[i] = PhoneBook.getCleanNumber(numbers.elementAt(i));
		
		return rv;
	}
	
	
	/**
	 * Always returns two entries, first-last then last-first, each led by the prefix when it is
	 * set.
	 */
	public StringVector getNameVeriations()
	{
		StringVector rv = new StringVector(2);
		
		if(prefix != null)
		{
			rv.addElement(prefix + ' ' + firstName + ' ' + lastName);
			rv.addElement(prefix + ' ' + lastName + ' ' + firstName);
		}
		else
		{
			rv.addElement(firstName + ' ' + lastName);
			rv.addElement(lastName + ' ' + firstName);
		}
		
		return rv;
	}
	
	
	///////////////////////////////////////////
	///////////    PRIVATE METHODS    /////////
	///////////////////////////////////////////
	
	/**
	 * fullName is in format: "lastName firstName"
	 * a special word is joined with the next word into the last name,
	 * a prefix word is kept apart in prefix
	 */
	private void parseName(String fullName)
	{
		int br = fullName.indexOf(' ');
		
		lastName = fullName.substring(0, br);
		firstName = fullName.substring(br + 1, fullName.length());
		
		try{
		// Special words are tested first, so a word found in both constants is never taken as a
		// prefix.
		if(SPECIAL_WORDS.indexOf(lastName) != -1)
		{
			br = firstName.indexOf(' ');
			
			if(br == -1)
				return;
			
			lastName += ' ' + firstName.substring(0, br);
			firstName = firstName.substring(br + 1, firstName.length());
		}
		else if(PREFIX_WORDS.indexOf(lastName) != -1)
		{
			br = firstName.indexOf(' ');
			
			if(br == -1)
				return;
			
			prefix = lastName;
			lastName = firstName.substring(0, br);
			firstName = firstName.substring(br + 1, firstName.length());
		}
		} catch(Throwable ex){throw new Error("Error occured while parsing " + fullName + ", " + ex.getMessage());}
	}
}
