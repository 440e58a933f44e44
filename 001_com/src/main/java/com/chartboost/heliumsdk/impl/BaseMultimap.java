/*
 * Skeletal multimap that builds most operations from a few hooks: subclasses supply size, get,
 * removeAll and clear, plus factory methods for the key set, key multiset, values, entries, map
 * view and entry iterator. Each view is made on first request and cached in a transient field, so
 * later calls return the same object. Reads mostly go through asMap(), writes through get(key),
 * and equals, hashCode and toString all delegate to asMap().
 */
package com.chartboost.heliumsdk.impl;

import autovalue.shaded.com.google$.common.annotations.$GwtCompatible;
import autovalue.shaded.com.google$.common.base.$Preconditions;
import autovalue.shaded.com.google$.common.collect.$Iterators;
import autovalue.shaded.com.google$.common.collect.$Multimap;
import autovalue.shaded.com.google$.common.collect.$Multimaps;
import autovalue.shaded.com.google$.common.collect.$Multiset;
import autovalue.shaded.com.google$.common.collect.$SetMultimap;
import autovalue.shaded.com.google$.common.collect.$Sets;
import autovalue.shaded.com.google$.errorprone.annotations.$CanIgnoreReturnValue;
import autovalue.shaded.com.google$.errorprone.annotations.concurrent.$LazyInit;

import java.util.AbstractCollection;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.Spliterator;
import java.util.Spliterators;
import java.util.function.BiConsumer;

@$GwtCompatible
public abstract class BaseMultimap<K, V> implements $Multimap<K, V> {

  // Cached views, each filled by its getter on first call; being transient, they are null after
  // deserialization and get rebuilt on demand.
  @$LazyInit public transient Set<K> keySet;

  @$LazyInit public transient $Multiset<K> keys;

  @$LazyInit public transient Collection<V> values;

  @$LazyInit public transient Map<K, Collection<V>> asMap;

  @$LazyInit public transient Collection<Map.Entry<K, V>> entries;

  public abstract Iterator<Map.Entry<K, V>> createEntryIterator();

  // Passes size() as the exact size and sets DISTINCT only for set multimaps, where no key-value
  // pair can appear twice.
  public Spliterator<Map.Entry<K, V>> entrySpliterator() {
    return Spliterators.spliterator(
        createEntryIterator(), size(), (this instanceof $SetMultimap) ? Spliterator.DISTINCT : 0);
  }

  public Iterator<V> valueIterator() {
    return new EntryValueIterator(entries().iterator());
  }

  public Spliterator<V> valueSpliterator() {
    return Spliterators.spliterator(valueIterator(), size(), 0);
  }

  @Override
  public boolean isEmpty() {
    return size() == 0;
  }

  @Override
  public boolean containsValue(Object value) {
    for (Collection<V> collection : asMap().values()) {
      if (collection.contains(value)) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean containsEntry(Object key, Object value) {
    // asMap().get gives null for an absent key, which counts as no such entry.
    Collection<V> collection = asMap().get(key);
    return collection != null && collection.contains(value);
  }

  @$CanIgnoreReturnValue
  @Override
  public boolean put(K key, V value) {
    // Relies on get(key) returning a collection that writes through to this multimap, even for a
    // key not yet present.
    return get(key).add(value);
  }

  @$CanIgnoreReturnValue
  @Override
  public boolean remove(Object key, Object value) {
    // Uses asMap() rather than get(key), so an absent key gives false without creating a
    // collection for it.
    Collection<V> collection = asMap().get(key);
    return collection != null && collection.remove(value);
  }

  @$CanIgnoreReturnValue
  @Override
  public boolean putAll(K key, Iterable<? extends V> values) {
    $Preconditions.checkNotNull(values);
    if (values instanceof Collection) {
      Collection<? extends V> valueCollection = (Collection<? extends V>) values;
      // An empty input returns false before get(key) is called.
      return !valueCollection.isEmpty() && get(key).addAll(valueCollection);
    } else {
      Iterator<? extends V> valueItr = values.iterator();
      // For a plain Iterable, hasNext is checked first, so an empty one also skips get(key).
      return valueItr.hasNext() && $Iterators.addAll(get(key), valueItr);
    }
  }

  @$CanIgnoreReturnValue
  @Override
  public boolean putAll($Multimap<? extends K, ? extends V> multimap) {
    boolean changed = false;
    for (Map.Entry<? extends K, ? extends V> entry : multimap.entries()) {
      // Uses |= so every entry is still put after the first change; three entries where only the
      // second is new give true.
      changed |= put(entry.getKey(), entry.getValue());
    }
    return changed;
  }

  @$CanIgnoreReturnValue
  @Override
  public Collection<V> replaceValues(K key, Iterable<? extends V> values) {
    $Preconditions.checkNotNull(values);
    // Old values are removed before new ones are added, so replaceValues(k, [x]) on k→[a, b]
    // returns [a, b] and leaves k→[x].
    Collection<V> result = removeAll(key);
    putAll(key, values);
    return result;
  }

  @Override
  public Set<K> keySet() {
    Set<K> result = keySet;
    return (result == null) ? keySet = createKeySet() : result;
  }

  public abstract Set<K> createKeySet();

  @Override
  public $Multiset<K> keys() {
    $Multiset<K> result = keys;
    return (result == null) ? keys = createKeys() : result;
  }

  public abstract $Multiset<K> createKeys();

  @Override
  public Collection<V> values() {
    Collection<V> result = values;
    return (result == null) ? values = createValues() : result;
  }

  public abstract Collection<V> createValues();

  // Values view backed by this multimap: iteration, size, contains and clear forward to the outer
  // instance, so it tracks current contents and clear empties the multimap.
  public class ValuesCollection extends AbstractCollection<V> {
    @Override
    public Iterator<V> iterator() {
      return valueIterator();
    }

    @Override
    public Spliterator<V> spliterator() {
      return valueSpliterator();
    }

    @Override
    public int size() {
      return BaseMultimap.this.size();
    }

    @Override
    public boolean contains(Object o) {
      return containsValue(o);
    }

    @Override
    public void clear() {
      BaseMultimap.this.clear();
    }
  }

  @Override
  public Collection<Map.Entry<K, V>> entries() {
    Collection<Map.Entry<K, V>> result = entries;
    return (result == null) ? entries = createEntries() : result;
  }

  public abstract Collection<Map.Entry<K, V>> createEntries();

  // Entry view tied to this multimap through multimap(), which the $Multimaps.Entries base uses
  // for its other operations.
  public class EntriesView extends $Multimaps.Entries<K, V> {
    @Override
    public $Multimap<K, V> multimap() {
      return BaseMultimap.this;
    }

    @Override
    public Iterator<Map.Entry<K, V>> iterator() {
      return createEntryIterator();
    }

    @Override
    public Spliterator<Map.Entry<K, V>> spliterator() {
      return entrySpliterator();
    }
  }

  public class EntrySetView extends EntriesView implements Set<Map.Entry<K, V>> {
    @Override
    public boolean equals(Object object) {
      return $Sets.equalsImpl(this, object);
    }

    @Override
    public int hashCode() {
      return $Sets.hashCodeImpl(this);
    }
  }

  @Override
  public Map<K, Collection<V>> asMap() {
    Map<K, Collection<V>> result = asMap;
    return (result == null) ? asMap = createAsMap() : result;
  }

  public abstract Map<K, Collection<V>> createAsMap();

  @Override
  public boolean equals(Object object) {
    if (object == this) {
      return true;
    }
    if (object instanceof $Multimap) {
      $Multimap<?, ?> that = ($Multimap<?, ?>) object;
      return this.asMap().equals(that.asMap());
    }
    return false;
  }

  @Override
  public int hashCode() {
    return asMap().hashCode();
  }

  @Override
  public String toString() {
    return asMap().toString();
  }

  @Override
  public void forEach(BiConsumer<? super K, ? super V> action) {
    MultimapDefaults.forEach(this, action);
  }
}
